/*
 * Registers a factory for a subcomponent that injects CertificationActivity, keyed by the
 * activity's class. The dispatching injector looks up that class, has the factory build the
 * subcomponent, and lets the subcomponent fill the activity's fields.
 */
package com.bralevo.unified.splashscreen.certification_screen.di;

import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CertificationActivityModule_ContributesInjector.CertificationActivitySubcomponent.class)
public abstract class CertificationActivityModule_ContributesInjector {
  private CertificationActivityModule_ContributesInjector() {}

  /**
   * This map entry is the only link from the activity class to its factory, and without it the
   * dispatching injector has nothing to find for CertificationActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(CertificationActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CertificationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CertificationActivitySubcomponent extends AndroidInjector<CertificationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CertificationActivity> {}
  }
}
