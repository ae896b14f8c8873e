/*
 * Fills the injectable fields of a BaseActivity from two providers held since construction,
 * whether built directly or through create. Each injectMembers call asks both providers again and
 * then writes into the activity. The first value goes to the android injector field that
 * DaggerAppCompatActivity declares, and the second goes to middleLayer.
 */
package com.bralevo.unified;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleLayerProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleLayerProvider = middleLayerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, middleLayerProvider);
  }

  @InjectedFieldSignature("com.bralevo.unified.BaseActivity.middleLayer")
  public static void injectMiddleLayer(BaseActivity instance, MiddleLayer middleLayer) {
    instance.middleLayer = middleLayer;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass's android injector is set before the subclass field, following Dagger's
    // supertype-first member injection order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddleLayer(instance, middleLayerProvider.get());
  }
}
