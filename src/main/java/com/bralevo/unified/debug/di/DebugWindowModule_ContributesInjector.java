/*
 * Registers how DebugWindow instances get injected: it declares a subcomponent for DebugWindow and
 * puts that subcomponent's factory into a map of AndroidInjector factories keyed by class. A
 * DispatchingAndroidInjector looks up that map by the object's class when injection is requested.
 */
package com.bralevo.unified.debug.di;

import com.bralevo.unified.debug.DebugWindow;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DebugWindowModule_ContributesInjector.DebugWindowSubcomponent.class
)
public abstract class DebugWindowModule_ContributesInjector {
  private DebugWindowModule_ContributesInjector() {}

  /**
   * Binds the subcomponent factory as the map value under DebugWindow.class, and Dagger rejects a
   * second entry with the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugWindow.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebugWindowSubcomponent.Factory builder);

  @Subcomponent
  public interface DebugWindowSubcomponent extends AndroidInjector<DebugWindow> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugWindow> {}
  }
}
