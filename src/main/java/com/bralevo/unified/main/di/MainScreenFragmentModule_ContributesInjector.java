package com.bralevo.unified.main.di;

import com.bralevo.unified.main.MainScreenFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module is declared, so that Dagger can bind a {@link MainScreenFragment} to the {@link AndroidInjector} that knows how to inject it. */
@dagger.Module(
    subcomponents =
        MainScreenFragmentModule_ContributesInjector.MainScreenFragmentSubcomponent.class
)
public abstract class MainScreenFragmentModule_ContributesInjector {
  /**
   * Private so the module is never instantiated; Dagger only reads its abstract bindings and
   * subcomponent declaration.
   */
  private MainScreenFragmentModule_ContributesInjector() {}

  /** Binds the {@link MainScreenFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MainScreenFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainScreenFragmentSubcomponent.Factory factory);

  /** Subcomponent whose {@link AndroidInjector} injects a {@link MainScreenFragment}. */
  @Subcomponent
  public interface MainScreenFragmentSubcomponent extends AndroidInjector<MainScreenFragment> {
    /**
     * Dagger generates the implementation; the map entry keyed by MainScreenFragment class
     * resolves to this factory, and a second entry under the same key fails the graph build.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainScreenFragment> {}
  }
}
