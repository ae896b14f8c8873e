/*
 * Adds a factory for a SportsWrapperFragment subcomponent to the map of injector factories keyed
 * by class. When that fragment is injected, the dispatching injector picks this factory by the
 * fragment's class, builds the subcomponent and sets its fields.
 */
package com.bralevo.unified.sportswrapper.di;

import com.bralevo.unified.sportswrapper.SportsWrapperFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SportsWrapperFragmentModule_ContributesInjector.SportsWrapperFragmentSubcomponent.class)
public abstract class SportsWrapperFragmentModule_ContributesInjector {
  private SportsWrapperFragmentModule_ContributesInjector() {}

  /**
   * The map key is the fragment class itself, so a subclass of SportsWrapperFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SportsWrapperFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SportsWrapperFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SportsWrapperFragmentSubcomponent extends AndroidInjector<SportsWrapperFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SportsWrapperFragment> {}
  }
}
