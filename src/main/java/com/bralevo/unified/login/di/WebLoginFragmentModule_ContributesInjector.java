/*
 * Dagger module registering WebLoginFragment for dagger.android: when the fragment requests
 * injection, the factory under its class key creates a subcomponent bound to that fragment and
 * injects its members.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.weblogin.WebLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting WebLoginFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = WebLoginFragmentModule_ContributesInjector.WebLoginFragmentSubcomponent.class
)
public abstract class WebLoginFragmentModule_ContributesInjector {
  /**
   * Never instantiated.
   */
  private WebLoginFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebLoginFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebLoginFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so every binding comes from the component that installs this
   * module.
   */
  @Subcomponent
  public interface WebLoginFragmentSubcomponent extends AndroidInjector<WebLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebLoginFragment> {}
  }
}
