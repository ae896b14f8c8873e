/*
 * Fills the injectable fields of a LobbyApplication from two providers held since construction,
 * whether built directly or through create. Each injectMembers call asks both providers again and
 * then writes into the application. The first value goes to the android injector field that
 * DaggerApplication declares, and the second goes to middleLayer.
 */
package com.bralevo.unified;

import com.bralevo.middle.MiddleLayer;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LobbyApplication_MembersInjector implements MembersInjector<LobbyApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MiddleLayer> middleLayerProvider;

  public LobbyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.middleLayerProvider = middleLayerProvider;
  }

  public static MembersInjector<LobbyApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MiddleLayer> middleLayerProvider) {
    return new LobbyApplication_MembersInjector(androidInjectorProvider, middleLayerProvider);
  }

  @InjectedFieldSignature("com.bralevo.unified.LobbyApplication.middleLayer")
  public static void injectMiddleLayer(LobbyApplication instance, MiddleLayer middleLayer) {
    instance.middleLayer = middleLayer;
  }

  @Override
  public void injectMembers(LobbyApplication instance) {
    // Injects the DaggerApplication-level android injector first, then this class's own field,
    // keeping supertype members ahead of subtype members.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMiddleLayer(instance, middleLayerProvider.get());
  }
}
