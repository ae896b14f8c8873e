/*
 * Registers injection for GameDetailsFragment: the module declares a subcomponent extending
 * AndroidInjector<GameDetailsFragment> and binds its Factory into the class-keyed injector-factory
 * map.
 */
package com.bralevo.unified.gamedetails.di;

import com.bralevo.unified.gamedetails.GameDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameDetailsFragmentModule_ContributesInjector.GameDetailsFragmentSubcomponent.class)
public abstract class GameDetailsFragmentModule_ContributesInjector {
  private GameDetailsFragmentModule_ContributesInjector() {}

  /**
   * Returned only as AndroidInjector.Factory<?> so that factories for many classes share one map
   * value type.
   */
  @Binds
  @IntoMap
  @ClassKey(GameDetailsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GameDetailsFragmentSubcomponent extends AndroidInjector<GameDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameDetailsFragment> {}
  }
}
