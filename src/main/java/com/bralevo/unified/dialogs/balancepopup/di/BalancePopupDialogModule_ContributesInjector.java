/*
 * Registers how a BalancePopupDialog gets injected: the module installs a subcomponent, and the
 * @Binds method adds that subcomponent's Factory to the dagger.android map of injector factories
 * under the BalancePopupDialog.class key.
 */
package com.bralevo.unified.dialogs.balancepopup.di;

import com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BalancePopupDialogModule_ContributesInjector.BalancePopupDialogSubcomponent.class)
public abstract class BalancePopupDialogModule_ContributesInjector {
  private BalancePopupDialogModule_ContributesInjector() {}

  /**
   * The key is matched against the exact runtime class of the instance being injected, so a
   * subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BalancePopupDialog.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BalancePopupDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface BalancePopupDialogSubcomponent extends AndroidInjector<BalancePopupDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BalancePopupDialog> {}
  }
}
