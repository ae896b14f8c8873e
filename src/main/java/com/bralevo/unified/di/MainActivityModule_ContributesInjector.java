/*
 * Registers injection for MainActivity: it declares a subcomponent for the activity and adds that
 * subcomponent's factory to the class-keyed map of AndroidInjector factories. A
 * DispatchingAndroidInjector later looks up MainActivity.class in that map to build the
 * subcomponent that injects the activity.
 */
package com.bralevo.unified.di;

import com.bralevo.unified.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MainActivityModule_ContributesInjector.MainActivitySubcomponent.class
)
public abstract class MainActivityModule_ContributesInjector {
  private MainActivityModule_ContributesInjector() {}

  /**
   * Dagger rejects a second binding under the same class key.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
