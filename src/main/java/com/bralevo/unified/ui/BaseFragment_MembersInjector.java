/*
 * Injects the fields of any BaseFragment, whatever its presenter and navigator type arguments.
 * injectMembers gets one value from each of two providers per call, sets the dagger-android
 * injector field the fragment inherits, and then sets middle. The type parameters are passed
 * through create and injectMiddle without being used at runtime, so one logic serves every P and N
 * pair.
 */
package com.bralevo.unified.ui;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Generic over P and N only to match BaseFragment's signature, and nothing here depends on what
 * the presenter or navigator is.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<P extends IPresenter, N extends INavigator> implements MembersInjector<BaseFragment<P, N>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  // Lets callers infer P and N at the call site, and because of erasure every pair gets the same
  // runtime behaviour.
  public static <P extends IPresenter, N extends INavigator> MembersInjector<BaseFragment<P, N>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new BaseFragment_MembersInjector<P, N>(androidInjectorProvider, middleProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P, N> instance) {
    // The inherited injector field is filled before middle, which keeps superclass injection ahead
    // of subclass fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }

  @InjectedFieldSignature("com.bralevo.unified.ui.BaseFragment.middle")
  public static <P extends IPresenter, N extends INavigator> void injectMiddle(
      BaseFragment<P, N> instance, MiddleLayer middle) {
    // This is a direct write to the field, so middle in BaseFragment has to be visible to this
    // package.
    instance.middle = middle;
  }
}
