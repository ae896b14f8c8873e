package com.bralevo.unified.promotions.di;

import com.bralevo.unified.promotions.PromotionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can bind a {@link PromotionsFragment} to the {@link AndroidInjector} that knows how to inject
 * it.
 */
@dagger.Module(
    subcomponents =
        PromotionsFragmentModule_ContributesInjector.PromotionsFragmentSubcomponent.class
)
public abstract class PromotionsFragmentModule_ContributesInjector {
  /**
   * Private because Dagger never needs an instance; it uses only the abstract binding and
   * subcomponent list.
   */
  private PromotionsFragmentModule_ContributesInjector() {}

  /** Binds the {@link PromotionsFragmentSubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(PromotionsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromotionsFragmentSubcomponent.Factory factory);

  /**
   * Subcomponent whose {@link AndroidInjector} injects a {@link PromotionsFragment}.
   */
  @Subcomponent
  public interface PromotionsFragmentSubcomponent extends AndroidInjector<PromotionsFragment> {
    /**
     * Dagger generates this factory, found under the PromotionsFragment class key; a second
     * binding for the same key is rejected at build time.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromotionsFragment> {}
  }
}
