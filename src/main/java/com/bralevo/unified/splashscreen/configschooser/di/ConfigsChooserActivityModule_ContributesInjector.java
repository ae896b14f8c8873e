/*
 * Puts a factory for a ConfigsChooserActivity subcomponent into the map of injector factories
 * keyed by class. When asked to inject that activity, the dispatching injector uses this factory
 * to create a subcomponent and inject the instance.
 */
package com.bralevo.unified.splashscreen.configschooser.di;

import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfigsChooserActivityModule_ContributesInjector.ConfigsChooserActivitySubcomponent.class)
public abstract class ConfigsChooserActivityModule_ContributesInjector {
  private ConfigsChooserActivityModule_ContributesInjector() {}

  /**
   * The ClassKey has to match the concrete runtime class being injected, or the lookup misses this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfigsChooserActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfigsChooserActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ConfigsChooserActivitySubcomponent extends AndroidInjector<ConfigsChooserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfigsChooserActivity> {}
  }
}
