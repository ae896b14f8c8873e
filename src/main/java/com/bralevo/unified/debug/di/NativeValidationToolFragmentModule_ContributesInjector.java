/*
 * Registers injection for NativeValidationToolFragment: it declares a subcomponent for that
 * fragment and adds the subcomponent's factory to the class-keyed map of AndroidInjector
 * factories. When the fragment is injected, a DispatchingAndroidInjector uses its exact class to
 * find this factory, builds the subcomponent and lets it fill the fragment's fields.
 */
package com.bralevo.unified.debug.di;

import com.bralevo.unified.debug.NativeValidationToolFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NativeValidationToolFragmentModule_ContributesInjector.NativeValidationToolFragmentSubcomponent.class
)
public abstract class NativeValidationToolFragmentModule_ContributesInjector {
  private NativeValidationToolFragmentModule_ContributesInjector() {}

  /**
   * The key is the exact class, so the map lookup matches only that class.
   */
  @Binds
  @IntoMap
  @ClassKey(NativeValidationToolFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NativeValidationToolFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NativeValidationToolFragmentSubcomponent extends AndroidInjector<NativeValidationToolFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NativeValidationToolFragment> {}
  }
}
