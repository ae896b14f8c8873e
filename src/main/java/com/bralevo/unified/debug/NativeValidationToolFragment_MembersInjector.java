/*
 * Fills the injectable fields of an existing NativeValidationToolFragment: the Android injector it
 * inherits from the dialog fragment base and its MiddleLayer field. The two providers are stored
 * once, and every injectMembers call pulls a value from each and assigns it. Repeated calls on one
 * instance overwrite both fields with whatever the providers return at that moment.
 */
package com.bralevo.unified.debug;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NativeValidationToolFragment_MembersInjector implements MembersInjector<NativeValidationToolFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public NativeValidationToolFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<NativeValidationToolFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new NativeValidationToolFragment_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(NativeValidationToolFragment instance) {
    // The base-class field is set before the fragment's own field, so both are assigned when this
    // method returns.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  /**
   * The method is static so a caller holding a MiddleLayer can set the field without building this
   * injector, and it needs package access to the field.
   */
  @InjectedFieldSignature("com.bralevo.unified.debug.NativeValidationToolFragment.middle")
  public static void injectMiddle(NativeValidationToolFragment instance, MiddleLayer middle) {
    instance.middle = middle;
  }
}
