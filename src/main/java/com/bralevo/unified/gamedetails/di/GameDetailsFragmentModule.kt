/*
 * Registers a Dagger Android injector for GameDetailsFragment, which GameDetailsActivityModule
 * pulls in through its includes.
 */
package com.bralevo.unified.gamedetails.di

import com.bralevo.unified.gamedetails.GameDetailsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GameDetailsFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): GameDetailsFragment
}
