/*
 * Dagger module that makes LanguageSelectorFragment injectable: the factory bound under its class
 * is found by the fragment's exact runtime class and builds a new subcomponent for each injected
 * instance.
 */
package com.bralevo.unified.language.di;

import com.bralevo.unified.language.LanguageSelectorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting LanguageSelectorFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = LanguageSelectorFragmentModule_ContributesInjector.LanguageSelectorFragmentSubcomponent.class
)
public abstract class LanguageSelectorFragmentModule_ContributesInjector {
  private LanguageSelectorFragmentModule_ContributesInjector() {}

  /**
   * Binding the same class key twice in one map fails Dagger's validation, so no other module may
   * bind this fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageSelectorFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageSelectorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LanguageSelectorFragmentSubcomponent extends AndroidInjector<LanguageSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageSelectorFragment> {}
  }
}
