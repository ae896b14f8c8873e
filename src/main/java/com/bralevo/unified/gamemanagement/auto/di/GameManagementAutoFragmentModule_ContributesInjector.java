/*
 * Makes GameManagementAutoFragment injectable through dagger.android by installing the nested
 * subcomponent and mapping GameManagementAutoFragment.class to its Factory in the AndroidInjector
 * factory map.
 */
package com.bralevo.unified.gamemanagement.auto.di;

import com.bralevo.unified.gamemanagement.auto.GameManagementAutoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameManagementAutoFragmentModule_ContributesInjector.GameManagementAutoFragmentSubcomponent.class)
public abstract class GameManagementAutoFragmentModule_ContributesInjector {
  /**
   * Blocks instantiation; the abstract module is read only for its annotations.
   */
  private GameManagementAutoFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GameManagementAutoFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameManagementAutoFragmentSubcomponent.Factory builder);

  /**
   * Its injector writes the fragment's injected members using only bindings inherited from the
   * parent, since no modules are listed.
   */
  @Subcomponent
  public interface GameManagementAutoFragmentSubcomponent extends AndroidInjector<GameManagementAutoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameManagementAutoFragment> {}
  }
}
