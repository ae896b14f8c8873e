/*
 * Lets an ExternalPageActivity be injected through dagger.android: this module installs a
 * subcomponent and binds its Factory into the class-keyed map of AndroidInjector factories, from
 * which the activity's injector is picked by its class.
 */
package com.bralevo.unified.externalpage.di;

import com.bralevo.unified.externalpage.ExternalPageActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExternalPageActivityModule_ContributesInjector.ExternalPageActivitySubcomponent.class)
public abstract class ExternalPageActivityModule_ContributesInjector {
  private ExternalPageActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ExternalPageActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExternalPageActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so it resolves members only from its parent's bindings.
   */
  @Subcomponent
  public interface ExternalPageActivitySubcomponent extends AndroidInjector<ExternalPageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExternalPageActivity> {}
  }
}
