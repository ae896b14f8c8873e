/*
 * Dagger module for injecting ForgotPasswordFragment: the component gains a map entry from the
 * fragment's class to a factory, and the dispatching injector finds it by exact runtime class, so
 * subclasses are not covered.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting ForgotPasswordFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = ForgotPasswordFragmentModule_ContributesInjector.ForgotPasswordFragmentSubcomponent.class
)
public abstract class ForgotPasswordFragmentModule_ContributesInjector {
  private ForgotPasswordFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment can only receive bindings visible in the parent
   * component.
   */
  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }
}
