/*
 * Sets the injectable fields of a BalancePopupDialog: injectMembers asks each of its two providers
 * for a value on every call, then writes the Android injector through the DaggerDialogFragment
 * helper and the MiddleLayer through injectMiddle.
 */
package com.bralevo.unified.dialogs.balancepopup;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BalancePopupDialog_MembersInjector implements MembersInjector<BalancePopupDialog> {
  /**
   * Queried anew on each injectMembers call; whether it hands back a shared instance depends on
   * how it is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public BalancePopupDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<BalancePopupDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new BalancePopupDialog_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(BalancePopupDialog instance) {
    // The base dialog's androidInjector is filled before the subclass field, in superclass-first
    // order.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  @InjectedFieldSignature("com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog.middle")
  public static void injectMiddle(BalancePopupDialog instance, MiddleLayer middle) {
    // Assigns the field directly, so middle must not be private; callers can also use this alone
    // to set a MiddleLayer without any providers.
    instance.middle = middle;
  }
}
