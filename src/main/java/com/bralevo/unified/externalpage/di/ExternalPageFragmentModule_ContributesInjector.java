/*
 * Wires ExternalPageFragment into dagger.android injection: the @Binds entry maps
 * ExternalPageFragment.class to the Factory of the subcomponent declared below, and that Factory
 * builds the injector applied to one fragment.
 */
package com.bralevo.unified.externalpage.di;

import com.bralevo.unified.externalpage.ExternalPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExternalPageFragmentModule_ContributesInjector.ExternalPageFragmentSubcomponent.class)
public abstract class ExternalPageFragmentModule_ContributesInjector {
  /**
   * Private, and the class is abstract, so the module is never created; only its annotations and
   * abstract binding matter.
   */
  private ExternalPageFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ExternalPageFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExternalPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExternalPageFragmentSubcomponent extends AndroidInjector<ExternalPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExternalPageFragment> {}
  }
}
