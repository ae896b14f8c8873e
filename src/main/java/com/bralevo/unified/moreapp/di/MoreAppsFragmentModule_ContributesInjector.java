package com.bralevo.unified.moreapp.di;

import com.bralevo.unified.moreapp.MoreAppsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link MoreAppsFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        MoreAppsFragmentModule_ContributesInjector.MoreAppsFragmentSubcomponent.class
)
public abstract class MoreAppsFragmentModule_ContributesInjector {
  /**
   * Private because Dagger never instantiates this module; it only reads the declarations.
   */
  private MoreAppsFragmentModule_ContributesInjector() {}

  /** Binds the {@link MoreAppsFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MoreAppsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreAppsFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link MoreAppsFragment}.
   */
  @Subcomponent
  public interface MoreAppsFragmentSubcomponent extends AndroidInjector<MoreAppsFragment> {
    /**
     * Dagger generates this factory and finds it by the MoreAppsFragment class key; a duplicate
     * key binding fails the graph build.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreAppsFragment> {}
  }
}
