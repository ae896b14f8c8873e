package com.bralevo.unified.main.withtabs.di;

import com.bralevo.unified.main.withtabs.MainScreenWithTabsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module is declared, so that Dagger can bind a {@link MainScreenWithTabsFragment} to the {@link AndroidInjector} that knows how to inject it. */
@dagger.Module(
    subcomponents =
        MainScreenWithTabsFragmentModule_ContributesInjector.MainScreenWithTabsFragmentSubcomponent.class
)
public abstract class MainScreenWithTabsFragmentModule_ContributesInjector {
  /**
   * Private because the module only carries abstract bindings and a subcomponent declaration, so
   * no instance is ever needed.
   */
  private MainScreenWithTabsFragmentModule_ContributesInjector() {}

  /** Binds the {@link MainScreenWithTabsFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MainScreenWithTabsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainScreenWithTabsFragmentSubcomponent.Factory factory);

  /** Subcomponent whose {@link AndroidInjector} injects a {@link MainScreenWithTabsFragment}. */
  @Subcomponent
  public interface MainScreenWithTabsFragmentSubcomponent extends AndroidInjector<MainScreenWithTabsFragment> {
    /**
     * Dagger implements this factory; it is reached through the map entry keyed by
     * MainScreenWithTabsFragment class, and any duplicate binding for that key is rejected when
     * the graph is built.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainScreenWithTabsFragment> {}
  }
}
