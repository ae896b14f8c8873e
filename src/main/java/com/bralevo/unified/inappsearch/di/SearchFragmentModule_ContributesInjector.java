/*
 * Dagger module whose generated code gives the parent component a factory that builds a fresh
 * subcomponent for each SearchFragment; the dispatching injector finds that factory by the
 * instance's exact runtime class, so a subclass needs an entry of its own.
 */
package com.bralevo.unified.inappsearch.di;

import com.bralevo.unified.inappsearch.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting SearchFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = SearchFragmentModule_ContributesInjector.SearchFragmentSubcomponent.class
)
public abstract class SearchFragmentModule_ContributesInjector {
  /**
   * Never instantiated, since Dagger uses only the abstract bindings.
   */
  private SearchFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
