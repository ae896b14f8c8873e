/*
 * Holds the application and provides it as Application; UnifiedLobby and MiddleLayer are
 * singletons, and MiddleLayer needs the lobby, so Dagger creates the lobby first.
 */
package com.bralevo.unified.di

import android.app.Application
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.UnifiedLobby
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: LobbyApplication) {

    /**
     * Unscoped, yet it always returns the same held instance.
     */
    @Provides
    fun provideContext(): Application = app

    @Provides
    @Singleton
    fun provideUnifiedLobby(app: Application): UnifiedLobby = UnifiedLobby(app)

    @Provides
    @Singleton
    fun provideMiddleLayer(app: Application, lobby: UnifiedLobby): MiddleLayer = MiddleLayer(app, lobby)
}
