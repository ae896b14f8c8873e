/*
 * Dagger module adding AutoLoginFragment to the injector map that dagger.android consults by the
 * instance's exact class; the subcomponent it declares injects one fragment per creation.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.autologin.AutoLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting AutoLoginFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = AutoLoginFragmentModule_ContributesInjector.AutoLoginFragmentSubcomponent.class
)
public abstract class AutoLoginFragmentModule_ContributesInjector {
  private AutoLoginFragmentModule_ContributesInjector() {}

  /**
   * Aliases the map value to the subcomponent's factory; a duplicate key for this class in the
   * same map fails Dagger's build-time check.
   */
  @Binds
  @IntoMap
  @ClassKey(AutoLoginFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AutoLoginFragmentSubcomponent extends AndroidInjector<AutoLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoLoginFragment> {}
  }
}
