/*
 * Dagger module that adds InGameLobbyFragment to the class-keyed injector map; the lookup uses the
 * fragment's exact runtime class, so a subclass would find no factory here.
 */
package com.bralevo.unified.ingamelobby.di;

import com.bralevo.unified.ingamelobby.InGameLobbyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting InGameLobbyFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = InGameLobbyFragmentModule_ContributesInjector.InGameLobbyFragmentSubcomponent.class
)
public abstract class InGameLobbyFragmentModule_ContributesInjector {
  private InGameLobbyFragmentModule_ContributesInjector() {}

  /**
   * The map value is the subcomponent factory itself; Dagger generates the code and rejects a
   * duplicate key in the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(InGameLobbyFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InGameLobbyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InGameLobbyFragmentSubcomponent extends AndroidInjector<InGameLobbyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InGameLobbyFragment> {}
  }
}
