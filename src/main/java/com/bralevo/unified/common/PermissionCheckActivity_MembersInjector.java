/*
 * Fills the injectable fields of a PermissionCheckActivity from two providers held since
 * construction, whether built directly or through create. Each injectMembers call asks both
 * providers again and then writes into the activity. The first value goes to the android injector
 * field that DaggerAppCompatActivity declares, and the second goes to the field named middle.
 */
package com.bralevo.unified.common;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PermissionCheckActivity_MembersInjector implements MembersInjector<PermissionCheckActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleProvider;

  public PermissionCheckActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleProvider = middleProvider;
  }

  public static MembersInjector<PermissionCheckActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleProvider) {
    return new PermissionCheckActivity_MembersInjector(androidInjectorProvider, middleProvider);
  }

  @InjectedFieldSignature("com.bralevo.unified.common.PermissionCheckActivity.middle")
  public static void injectMiddle(PermissionCheckActivity instance, MiddleLayer middle) {
    instance.middle = middle;
  }

  @Override
  public void injectMembers(PermissionCheckActivity instance) {
    // The inherited android injector is set before the subclass field, keeping supertype members
    // ahead of subtype members as in Dagger's injection order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddle(instance, middleProvider.get());
  }
}
