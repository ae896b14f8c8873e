package com.bralevo.unified.promotions.details.di;

import com.bralevo.unified.promotions.details.MoreInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link MoreInfoFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        MoreInfoFragmentModule_ContributesInjector.MoreInfoFragmentSubcomponent.class
)
public abstract class MoreInfoFragmentModule_ContributesInjector {
  /**
   * Private because Dagger reads only the declarations here and never creates the module.
   */
  private MoreInfoFragmentModule_ContributesInjector() {}

  /** Binds the {@link MoreInfoFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MoreInfoFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreInfoFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link MoreInfoFragment}.
   */
  @Subcomponent
  public interface MoreInfoFragmentSubcomponent extends AndroidInjector<MoreInfoFragment> {
    /**
     * Dagger generates this factory; the MoreInfoFragment class key maps to it, and binding that
     * key twice fails the graph build.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreInfoFragment> {}
  }
}
