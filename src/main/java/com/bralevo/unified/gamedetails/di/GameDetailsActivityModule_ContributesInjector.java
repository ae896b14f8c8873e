/*
 * Connects GameDetailsActivity to dagger.android: the map entry keyed by its class points at the
 * Factory of the nested subcomponent, which creates one injector per activity instance passed to
 * it.
 */
package com.bralevo.unified.gamedetails.di;

import com.bralevo.unified.gamedetails.GameDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameDetailsActivityModule_ContributesInjector.GameDetailsActivitySubcomponent.class)
public abstract class GameDetailsActivityModule_ContributesInjector {
  private GameDetailsActivityModule_ContributesInjector() {}

  /**
   * The key must be the exact runtime class, since the dispatching injector looks entries up by
   * the instance's class rather than its supertypes.
   */
  @Binds
  @IntoMap
  @ClassKey(GameDetailsActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GameDetailsActivitySubcomponent extends AndroidInjector<GameDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameDetailsActivity> {}
  }
}
