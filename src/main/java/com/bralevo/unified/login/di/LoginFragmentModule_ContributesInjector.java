/*
 * Dagger module adding the nativelogin LoginFragment to the class-keyed injector map; the entry
 * matches that exact class, so a subclass needs its own module.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.nativelogin.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting LoginFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = LoginFragmentModule_ContributesInjector.LoginFragmentSubcomponent.class
)
public abstract class LoginFragmentModule_ContributesInjector {
  private LoginFragmentModule_ContributesInjector() {}

  /**
   * Dagger generates this binding; a second entry for the same class key fails the graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
