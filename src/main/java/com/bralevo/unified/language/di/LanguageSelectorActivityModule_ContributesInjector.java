/*
 * Dagger module for LanguageSelectorActivity: when the activity asks to be injected, the factory
 * stored under its class creates a short-lived subcomponent holding that activity and fills its
 * members from the parent graph.
 */
package com.bralevo.unified.language.di;

import com.bralevo.unified.language.LanguageSelectorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting LanguageSelectorActivity and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = LanguageSelectorActivityModule_ContributesInjector.LanguageSelectorActivitySubcomponent.class
)
public abstract class LanguageSelectorActivityModule_ContributesInjector {
  /**
   * Private so the module stays a pure declaration; Dagger never creates it.
   */
  private LanguageSelectorActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LanguageSelectorActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageSelectorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LanguageSelectorActivitySubcomponent extends AndroidInjector<LanguageSelectorActivity> {
    /**
     * create takes the activity as the bound instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageSelectorActivity> {}
  }
}
