/*
 * Fills the injectable fields of a ConfigsChooserActivity from two providers. Each injectMembers
 * call fetches a value from each provider at that moment. It first sets the dagger-android
 * injector field that the activity inherits, and then sets the activity's own middle field. The
 * static create and injectMiddle let callers build this injector or set middle alone without
 * keeping an instance.
 */
package com.bralevo.unified.splashscreen.configschooser;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only providers, never the values, so whatever scope each provider has decides whether
 * repeated injections share one MiddleLayer or get fresh ones.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigsChooserActivity_MembersInjector implements MembersInjector<ConfigsChooserActivity> {
  // Supplies the inherited injector field and is read once per injectMembers call, not at
  // construction.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public ConfigsChooserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<ConfigsChooserActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new ConfigsChooserActivity_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(ConfigsChooserActivity instance) {
    // The inherited field is set before middle, so the superclass's injected state is in place
    // before the subclass field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  @InjectedFieldSignature("com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity.middle")
  public static void injectMiddle(ConfigsChooserActivity instance, MiddleLayer middle) {
    // This is a plain field write, so middle must not be private to be reachable from this
    // package.
    instance.middle = middle;
  }
}
