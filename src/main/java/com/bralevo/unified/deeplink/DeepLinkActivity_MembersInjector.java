/*
 * Fills the injectable fields of an existing DeepLinkActivity: the Android injector inherited from
 * the app-compat activity base and the activity's MiddleLayer field. The constructor or create
 * keeps one provider for each value, and every injectMembers call asks both providers and assigns
 * the results. The activity's own field is named middleLayer here, so its setter and field
 * signature differ from the fragments' middle.
 */
package com.bralevo.unified.deeplink;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleLayerProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleLayerProvider = middleLayerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    return new DeepLinkActivity_MembersInjector(androidInjectorProvider, middleLayerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The inherited injector field is set through the base activity's own injector before the
    // subclass field is set.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddleLayer(instance, middleLayerProvider.get());
  }

  /**
   * The method is static and writes the field directly, so the field must be visible to this
   * package; the annotation records which field this method targets.
   */
  @InjectedFieldSignature("com.bralevo.unified.deeplink.DeepLinkActivity.middleLayer")
  public static void injectMiddleLayer(DeepLinkActivity instance, MiddleLayer middleLayer) {
    instance.middleLayer = middleLayer;
  }
}
