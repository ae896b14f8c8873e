package com.bralevo.unified.gametour.di;

import com.bralevo.unified.gametour.GameTourFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting GameTourFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = GameTourFragmentModule_ContributesInjector.GameTourFragmentSubcomponent.class
)
public abstract class GameTourFragmentModule_ContributesInjector {
  private GameTourFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GameTourFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameTourFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GameTourFragmentSubcomponent extends AndroidInjector<GameTourFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameTourFragment> {}
  }
}
