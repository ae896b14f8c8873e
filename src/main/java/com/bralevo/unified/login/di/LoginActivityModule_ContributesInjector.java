/*
 * Dagger module that lets a component inject LoginActivity: the factory keyed by its class builds
 * a short-lived subcomponent around the activity instance and fills its injected members.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting LoginActivity and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = LoginActivityModule_ContributesInjector.LoginActivitySubcomponent.class
)
public abstract class LoginActivityModule_ContributesInjector {
  private LoginActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Created anew for each injection and adds no bindings, so every dependency resolves from the
   * parent.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
