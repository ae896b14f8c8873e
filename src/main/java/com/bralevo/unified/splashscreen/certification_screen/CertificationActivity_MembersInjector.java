/*
 * Populates the injected fields of a CertificationActivity: the dispatching Android injector it
 * inherits from DaggerAppCompatActivity and its MiddleLayer field. Both values come from
 * providers, which are queried each time injectMembers runs.
 */
package com.bralevo.unified.splashscreen.certification_screen;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public CertificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<CertificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new CertificationActivity_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    // The inherited injector is set before the activity's own field, keeping superclass-first
    // injection order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  // The annotation records the fully qualified field name this static helper assigns.
  @InjectedFieldSignature("com.bralevo.unified.splashscreen.certification_screen.CertificationActivity.middle")
  public static void injectMiddle(CertificationActivity instance, MiddleLayer middle) {
    // This is a direct field write from another class, so middle must not be private.
    instance.middle = middle;
  }
}
