/*
 * Dagger module that lets a component inject SearchWithGamesPreviewFragment: the map entry keyed
 * by that class holds the factory, and each inject call creates a new subcomponent bound to the
 * given fragment.
 */
package com.bralevo.unified.inappsearch.di;

import com.bralevo.unified.inappsearch.SearchWithGamesPreviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting SearchWithGamesPreviewFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = SearchFragmentModule_ContributesInjectorSearchWithPreview.SearchWithGamesPreviewFragmentSubcomponent.class
)
public abstract class SearchFragmentModule_ContributesInjectorSearchWithPreview {
  private SearchFragmentModule_ContributesInjectorSearchWithPreview() {}

  /**
   * A second binding under the same class key in one map fails Dagger's graph check.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchWithGamesPreviewFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchWithGamesPreviewFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so every dependency of the fragment resolves from the parent component.
   */
  @Subcomponent
  public interface SearchWithGamesPreviewFragmentSubcomponent extends AndroidInjector<SearchWithGamesPreviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchWithGamesPreviewFragment> {}
  }
}
