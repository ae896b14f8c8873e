/*
 * Fills the injectable fields of an already constructed DebugWindow: the inherited Android
 * injector and its own MiddleLayer field. The constructor or create stores two providers, and each
 * injectMembers call asks both providers for a value and assigns it. Whether separate windows
 * share one MiddleLayer therefore depends on how the supplying provider is scoped, not on this
 * class.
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
public final class DebugWindow_MembersInjector implements MembersInjector<DebugWindow> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public DebugWindow_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<DebugWindow> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new DebugWindow_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(DebugWindow instance) {
    // The inherited injector field is set first, then the window's own field, and both values are
    // obtained at call time rather than when this injector is built.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  /**
   * The method is static and writes the field directly, so the field must be visible to this
   * package.
   */
  @InjectedFieldSignature("com.bralevo.unified.debug.DebugWindow.middle")
  public static void injectMiddle(DebugWindow instance, MiddleLayer middle) {
    instance.middle = middle;
  }
}
