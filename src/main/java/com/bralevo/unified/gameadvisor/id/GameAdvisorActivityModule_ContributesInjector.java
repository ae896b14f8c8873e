/*
 * Binds GameAdvisorActivity's injector factory into dagger.android's map keyed by class, so a
 * dispatching injector given a GameAdvisorActivity creates this subcomponent through its Factory
 * and uses it to inject that activity.
 */
package com.bralevo.unified.gameadvisor.id;

import com.bralevo.unified.gameadvisor.GameAdvisorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameAdvisorActivityModule_ContributesInjector.GameAdvisorActivitySubcomponent.class)
public abstract class GameAdvisorActivityModule_ContributesInjector {
  private GameAdvisorActivityModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GameAdvisorActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameAdvisorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GameAdvisorActivitySubcomponent extends AndroidInjector<GameAdvisorActivity> {
    /**
     * Takes the instance to inject as its creation argument, as AndroidInjector.Factory requires.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameAdvisorActivity> {}
  }
}
