/*
 * Dagger module registering how InGameLobbyActivity is injected: its class key maps to a
 * subcomponent factory, which the dispatching injector calls with the activity and then uses to
 * fill the activity's injected members.
 */
package com.bralevo.unified.ingamelobby.di;

import com.bralevo.unified.ingamelobby.InGameLobbyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting InGameLobbyActivity and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = InGameLobbyActivityModule_ContributesInjector.InGameLobbyActivitySubcomponent.class
)
public abstract class InGameLobbyActivityModule_ContributesInjector {
  private InGameLobbyActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InGameLobbyActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InGameLobbyActivitySubcomponent.Factory builder);

  /**
   * Carries no modules of its own, so the activity's dependencies come from the parent component
   * that installs this module.
   */
  @Subcomponent
  public interface InGameLobbyActivitySubcomponent extends AndroidInjector<InGameLobbyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InGameLobbyActivity> {}
  }
}
