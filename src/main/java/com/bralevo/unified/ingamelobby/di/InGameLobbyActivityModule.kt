/*
 * This Dagger module generates an Android injector for InGameLobbyActivity and includes the
 * fragment module's bindings.
 */
package com.bralevo.unified.ingamelobby.di

import com.bralevo.unified.ingamelobby.InGameLobbyActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [InGameLobbyFragmentModule::class])
interface InGameLobbyActivityModule {

    @ContributesAndroidInjector()
    fun contributesInjector(): InGameLobbyActivity
}
