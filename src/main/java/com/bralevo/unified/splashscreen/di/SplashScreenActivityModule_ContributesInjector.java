/*
 * Adds the factory for the SplashScreenActivity subcomponent to the class-keyed factory map. The
 * dispatching injector finds the factory by the activity's class, creates the subcomponent and
 * fills the activity's injected fields.
 */
package com.bralevo.unified.splashscreen.di;

import com.bralevo.unified.splashscreen.SplashScreenActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashScreenActivityModule_ContributesInjector.SplashScreenActivitySubcomponent.class)
public abstract class SplashScreenActivityModule_ContributesInjector {
  private SplashScreenActivityModule_ContributesInjector() {}

  /**
   * Binds the subcomponent factory as the map value, so each injection request builds a new
   * subcomponent for that activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
