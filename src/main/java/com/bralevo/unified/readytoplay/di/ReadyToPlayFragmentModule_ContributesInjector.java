package com.bralevo.unified.readytoplay.di;

import com.bralevo.unified.readytoplay.ReadyToPlayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link ReadyToPlayFragment} to the {@link AndroidInjector} that knows how to
 * inject it.
 */
@dagger.Module(
    subcomponents =
        ReadyToPlayFragmentModule_ContributesInjector.ReadyToPlayFragmentSubcomponent.class
)
public abstract class ReadyToPlayFragmentModule_ContributesInjector {
  /**
   * Private because the module only declares bindings and a subcomponent, so it is never
   * instantiated.
   */
  private ReadyToPlayFragmentModule_ContributesInjector() {}

  /** Binds the {@link ReadyToPlayFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(ReadyToPlayFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReadyToPlayFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link ReadyToPlayFragment}.
   */
  @Subcomponent
  public interface ReadyToPlayFragmentSubcomponent extends AndroidInjector<ReadyToPlayFragment> {
    /**
     * Dagger implements this factory and reaches it via the ReadyToPlayFragment class key; that
     * key must be unique within the graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReadyToPlayFragment> {}
  }
}
