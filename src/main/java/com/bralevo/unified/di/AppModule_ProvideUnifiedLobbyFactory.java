/*
 * Builds the UnifiedLobby through AppModule.provideUnifiedLobby, using the Application from its
 * provider. The factory holds no instance, so each direct get call runs the module method again;
 * any Singleton behaviour comes from the component holding it. A null result from the module
 * method makes checkNotNullFromProvides throw.
 */
package com.bralevo.unified.di;

import android.app.Application;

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
public final class AppModule_ProvideUnifiedLobbyFactory implements Factory<UnifiedLobby> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideUnifiedLobbyFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UnifiedLobby get() {
    // The Application is requested on every get call rather than captured once at construction.
    return provideUnifiedLobby(module, appProvider.get());
  }

  public static AppModule_ProvideUnifiedLobbyFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideUnifiedLobbyFactory(module, appProvider);
  }

  public static UnifiedLobby provideUnifiedLobby(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnifiedLobby(app));
  }
}
