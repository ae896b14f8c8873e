/*
 * Adds a factory for a SubmenuFragment subcomponent to the class-keyed injector map. The
 * dispatching injector matches the fragment's class, builds the subcomponent and injects the
 * fragment.
 */
package com.bralevo.unified.submenu.di;

import com.bralevo.unified.submenu.SubmenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SubmenuFragmentModule_ContributesInjector.SubmenuFragmentSubcomponent.class)
public abstract class SubmenuFragmentModule_ContributesInjector {
  private SubmenuFragmentModule_ContributesInjector() {}

  /**
   * The key must be unique across the map, so a second binding for SubmenuFragment would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(SubmenuFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubmenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubmenuFragmentSubcomponent extends AndroidInjector<SubmenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubmenuFragment> {}
  }
}
