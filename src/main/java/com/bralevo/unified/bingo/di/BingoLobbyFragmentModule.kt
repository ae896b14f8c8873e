/*
 * Dagger module that generates an Android injector so BingoLobbyFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.bingo.di

import com.bralevo.unified.bingo.BingoLobbyFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface BingoLobbyFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): BingoLobbyFragment
}
