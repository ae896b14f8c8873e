/*
 * Dagger module that registers how ChangePasswordFragment is injected: under its class key sits a
 * subcomponent factory, which creates a subcomponent holding the given fragment and injects it
 * from the parent component's bindings.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.changepassword.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting ChangePasswordFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = ChangePasswordFragmentModule_ContributesInjector.ChangePasswordFragmentSubcomponent.class
)
public abstract class ChangePasswordFragmentModule_ContributesInjector {
  /**
   * Private, because Dagger needs no instance.
   */
  private ChangePasswordFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    /**
     * Its create method, inherited from AndroidInjector.Factory, takes the fragment to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
