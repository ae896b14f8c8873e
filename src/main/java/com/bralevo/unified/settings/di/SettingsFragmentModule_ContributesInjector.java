package com.bralevo.unified.settings.di;

import com.bralevo.unified.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link SettingsFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        SettingsFragmentModule_ContributesInjector.SettingsFragmentSubcomponent.class
)
public abstract class SettingsFragmentModule_ContributesInjector {
  /**
   * Private because Dagger uses only the declarations and never constructs this module.
   */
  private SettingsFragmentModule_ContributesInjector() {}

  /** Binds the {@link SettingsFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(SettingsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link SettingsFragment}.
   */
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    /**
     * Dagger generates this factory, resolved by the SettingsFragment class key; duplicate
     * bindings for that key fail the graph build.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
