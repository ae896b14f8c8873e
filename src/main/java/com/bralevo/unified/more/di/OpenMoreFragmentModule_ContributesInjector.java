package com.bralevo.unified.more.di;

import com.bralevo.unified.more.OpenMoreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link OpenMoreFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        OpenMoreFragmentModule_ContributesInjector.OpenMoreFragmentSubcomponent.class
)
public abstract class OpenMoreFragmentModule_ContributesInjector {
  /**
   * Private because Dagger reads only the abstract binding and subcomponent list and never creates
   * this module.
   */
  private OpenMoreFragmentModule_ContributesInjector() {}

  /** Binds the {@link OpenMoreFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(OpenMoreFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OpenMoreFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link OpenMoreFragment}.
   */
  @Subcomponent
  public interface OpenMoreFragmentSubcomponent extends AndroidInjector<OpenMoreFragment> {
    /**
     * Dagger generates this factory; lookup goes through the OpenMoreFragment class key, which
     * must be bound only once per graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenMoreFragment> {}
  }
}
