/*
 * Dagger module that makes AccountCheckFragment injectable through dagger.android: the factory
 * stored under its class receives the fragment and returns a subcomponent whose inject call fills
 * the fragment's fields.
 */
package com.bralevo.unified.login.di;

import com.bralevo.unified.login.accountcheck.AccountCheckFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent for injecting AccountCheckFragment and puts its factory into the class-keyed
 * injector map.
 */
@Module(
  subcomponents = AccountCheckFragmentModule_ContributesInjector.AccountCheckFragmentSubcomponent.class
)
public abstract class AccountCheckFragmentModule_ContributesInjector {
  private AccountCheckFragmentModule_ContributesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AccountCheckFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountCheckFragmentSubcomponent.Factory builder);

  /**
   * A new instance is built for every injected fragment; with no modules listed, all bindings come
   * from the parent.
   */
  @Subcomponent
  public interface AccountCheckFragmentSubcomponent extends AndroidInjector<AccountCheckFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountCheckFragment> {}
  }
}
