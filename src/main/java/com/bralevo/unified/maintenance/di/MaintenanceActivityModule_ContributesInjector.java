package com.bralevo.unified.maintenance.di;

import com.bralevo.unified.maintenance.MaintenanceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** This module is declared, so that Dagger can bind a {@link MaintenanceActivity} to the {@link AndroidInjector} that knows how to inject it. */
@dagger.Module(
    subcomponents =
        MaintenanceActivityModule_ContributesInjector.MaintenanceActivitySubcomponent.class
)
public abstract class MaintenanceActivityModule_ContributesInjector {
  /**
   * Private since Dagger uses only the abstract binding and subcomponent list, never an instance.
   */
  private MaintenanceActivityModule_ContributesInjector() {}

  /** Binds the {@link MaintenanceActivitySubcomponent.Factory} to the {@link AndroidInjector}. */
  @Binds @IntoMap @ClassKey(MaintenanceActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaintenanceActivitySubcomponent.Factory factory);

  /** Subcomponent whose {@link AndroidInjector} injects a {@link MaintenanceActivity}. */
  @Subcomponent
  public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {
    /**
     * Dagger implements this factory and looks it up by the MaintenanceActivity class key; binding
     * that key twice in one graph is a build error.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceActivity> {}
  }
}
