/*
 * Installs a subcomponent for GameManagementManualFragment and binds its Factory under
 * GameManagementManualFragment.class in dagger.android's injector map, so injecting such a
 * fragment creates the subcomponent from that Factory and applies it to the instance.
 */
package com.bralevo.unified.gamemanagement.manual.di;

import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameManagementManualFragmentModule_ContributesInjector.GameManagementManualFragmentSubcomponent.class)
public abstract class GameManagementManualFragmentModule_ContributesInjector {
  private GameManagementManualFragmentModule_ContributesInjector() {}

  /**
   * The map key ties this Factory to exactly one class; binding the same key elsewhere in the
   * graph would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(GameManagementManualFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameManagementManualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GameManagementManualFragmentSubcomponent extends AndroidInjector<GameManagementManualFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameManagementManualFragment> {}
  }
}
