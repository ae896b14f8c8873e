/*
 * This Dagger module's ContributesAndroidInjector method generates an injector subcomponent for
 * InGameLobbyFragment.
 */
package com.bralevo.unified.ingamelobby.di

import com.bralevo.unified.ingamelobby.InGameLobbyFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface InGameLobbyFragmentModule {

    @ContributesAndroidInjector()
    fun contributesInjector(): InGameLobbyFragment
}
