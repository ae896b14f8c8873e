/*
 * Builds the MiddleLayer through AppModule.provideMiddleLayer, passing an Application and a
 * UnifiedLobby taken from their providers at each get call. This factory keeps no instance, so
 * each direct get call runs the module method again; any single-instance behaviour for the
 * Singleton scope it names must come from the component holding it.
 */
package com.bralevo.unified.di;

import android.app.Application;

import com.bralevo.middle.MiddleLayer;
import com.bralevo.unified.UnifiedLobby;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideMiddleLayerFactory implements Factory<MiddleLayer> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<UnifiedLobby> lobbyProvider;

  public AppModule_ProvideMiddleLayerFactory(AppModule module, Provider<Application> appProvider,
      Provider<UnifiedLobby> lobbyProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.lobbyProvider = lobbyProvider;
  }

  @Override
  public MiddleLayer get() {
    // Both dependencies are resolved before the module method runs, so obtaining a MiddleLayer
    // also asks the lobby provider for a UnifiedLobby.
    return provideMiddleLayer(module, appProvider.get(), lobbyProvider.get());
  }

  public static AppModule_ProvideMiddleLayerFactory create(AppModule module,
      Provider<Application> appProvider, Provider<UnifiedLobby> lobbyProvider) {
    return new AppModule_ProvideMiddleLayerFactory(module, appProvider, lobbyProvider);
  }

  // A null returned by the module method is turned into an exception here instead of reaching
  // callers.
  public static MiddleLayer provideMiddleLayer(AppModule instance, Application app,
      UnifiedLobby lobby) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiddleLayer(app, lobby));
  }
}
