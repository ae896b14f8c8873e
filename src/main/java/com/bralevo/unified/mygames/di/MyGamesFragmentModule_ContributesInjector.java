package com.bralevo.unified.mygames.di;

import com.bralevo.unified.mygames.MyGamesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link MyGamesFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        MyGamesFragmentModule_ContributesInjector.MyGamesFragmentSubcomponent.class
)
public abstract class MyGamesFragmentModule_ContributesInjector {
  /**
   * Private because only the abstract binding and subcomponent declaration are used; no instance
   * exists.
   */
  private MyGamesFragmentModule_ContributesInjector() {}

  /** Binds the {@link MyGamesFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MyGamesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyGamesFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link MyGamesFragment}.
   */
  @Subcomponent
  public interface MyGamesFragmentSubcomponent extends AndroidInjector<MyGamesFragment> {
    /**
     * Dagger implements this factory, selected by the MyGamesFragment class key; that key may be
     * bound only once in a graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyGamesFragment> {}
  }
}
