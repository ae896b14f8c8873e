/*
 * Registers injection for DeepLinkActivity: it declares a subcomponent for the activity and puts
 * the subcomponent's factory into the map of AndroidInjector factories keyed by class. A
 * DispatchingAndroidInjector later finds this factory by the activity's class and uses it to build
 * the subcomponent that injects the activity.
 */
package com.bralevo.unified.deeplink.di;

import com.bralevo.unified.deeplink.DeepLinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeepLinkActivityModule_ContributesInjector.DeepLinkActivitySubcomponent.class
)
public abstract class DeepLinkActivityModule_ContributesInjector {
  private DeepLinkActivityModule_ContributesInjector() {}

  /**
   * Binds the factory under DeepLinkActivity.class, and Dagger rejects any second entry with the
   * same key.
   */
  @Binds
  @IntoMap
  @ClassKey(DeepLinkActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeepLinkActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {}
  }
}
