/*
 * Registers BingoLobbyFragment with dagger.android by declaring a subcomponent and binding its
 * Factory into the injector-factory map under BingoLobbyFragment.class. A dispatching injector can
 * then find that factory by the fragment's class and create a subcomponent that injects it.
 */
package com.bralevo.unified.bingo.di;

import com.bralevo.unified.bingo.BingoLobbyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BingoLobbyFragmentModule_ContributesInjector.BingoLobbyFragmentSubcomponent.class
)
public abstract class BingoLobbyFragmentModule_ContributesInjector {
  private BingoLobbyFragmentModule_ContributesInjector() {}

  /**
   * The map value is the factory, not an injector, so a new subcomponent is built per request.
   */
  @Binds
  @IntoMap
  @ClassKey(BingoLobbyFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BingoLobbyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BingoLobbyFragmentSubcomponent extends AndroidInjector<BingoLobbyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BingoLobbyFragment> {}
  }
}
