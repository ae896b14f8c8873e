/*
 * Adds a factory for a SubmenuActivity subcomponent to the class-keyed injector map. The
 * dispatching injector resolves the activity's class to this factory, creates a subcomponent and
 * injects the activity.
 */
package com.bralevo.unified.submenu.di;

import com.bralevo.unified.submenu.SubmenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubmenuActivityModule_ContributesInjector.SubmenuActivitySubcomponent.class)
public abstract class SubmenuActivityModule_ContributesInjector {
  private SubmenuActivityModule_ContributesInjector() {}

  /**
   * Each key may appear once in the map, so only one module may contribute SubmenuActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(SubmenuActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubmenuActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SubmenuActivitySubcomponent extends AndroidInjector<SubmenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubmenuActivity> {}
  }
}
