/*
 * Registers CategoryFragment with dagger.android by declaring a subcomponent and binding its
 * Factory into the injector-factory map under CategoryFragment.class. A dispatching injector can
 * then find that factory by the fragment's class and create a subcomponent that injects it.
 */
package com.bralevo.unified.category.di;

import com.bralevo.unified.category.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = CategoryFragmentModule_ContributesInjector.CategoryFragmentSubcomponent.class
)
public abstract class CategoryFragmentModule_ContributesInjector {
  private CategoryFragmentModule_ContributesInjector() {}

  /**
   * The map value is the factory, not an injector, so a new subcomponent is built per request.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoryFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
  }
}
