/*
 * Provides the subcomponent that injects a GameAdvisorFragment and binds its Factory into the
 * dagger.android factory map under GameAdvisorFragment.class; the module takes effect only once a
 * component or another module includes it.
 */
package com.bralevo.unified.gameadvisor.id;

import com.bralevo.unified.gameadvisor.GameAdvisorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GameAdvisorFragmentModule_ContributesInjector.GameAdvisorFragmentSubcomponent.class)
public abstract class GameAdvisorFragmentModule_ContributesInjector {
  private GameAdvisorFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GameAdvisorFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GameAdvisorFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so the fragment's members come from bindings of the enclosing
   * component.
   */
  @Subcomponent
  public interface GameAdvisorFragmentSubcomponent extends AndroidInjector<GameAdvisorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GameAdvisorFragment> {}
  }
}
