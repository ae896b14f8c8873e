/*
 * Registers BingoDetailsFragment with dagger.android by declaring a subcomponent and binding its
 * Factory into the injector-factory map under BingoDetailsFragment.class. A dispatching injector
 * can then find that factory by the fragment's class and create a subcomponent that injects the
 * fragment.
 */
package com.bralevo.unified.bingo.di;

import com.bralevo.unified.bingo.BingoDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BingoDetailsFragmentModule_ContributesInjector.BingoDetailsFragmentSubcomponent.class
)
public abstract class BingoDetailsFragmentModule_ContributesInjector {
  private BingoDetailsFragmentModule_ContributesInjector() {}

  /**
   * A second map entry keyed by the same class would be a duplicate binding.
   */
  @Binds
  @IntoMap
  @ClassKey(BingoDetailsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BingoDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BingoDetailsFragmentSubcomponent extends AndroidInjector<BingoDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BingoDetailsFragment> {}
  }
}
