/*
 * Registers AboutFragment with dagger.android by declaring a subcomponent and binding its Factory
 * into the injector-factory map under AboutFragment.class. A dispatching injector can then find
 * that factory by the fragment's class and build a subcomponent to inject it.
 */
package com.bralevo.unified.about.di;

import com.bralevo.unified.about.AboutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AboutFragmentModule_ContributesInjector.AboutFragmentSubcomponent.class
)
public abstract class AboutFragmentModule_ContributesInjector {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private AboutFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
