/*
 * Adds FavoritesFragment to the class-keyed map of AndroidInjector factories; the bound Factory
 * creates the nested subcomponent, which then injects the fragment's members.
 */
package com.bralevo.unified.favorites.di;

import com.bralevo.unified.favorites.FavoritesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FavoritesFragmentModule_ContributesInjector.FavoritesFragmentSubcomponent.class)
public abstract class FavoritesFragmentModule_ContributesInjector {
  private FavoritesFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {}
  }
}
