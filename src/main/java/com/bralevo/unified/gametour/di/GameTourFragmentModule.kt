/*
 * Dagger module that generates an Android injector for GameTourFragment's dependencies.
 */
package com.bralevo.unified.gametour.di

import com.bralevo.unified.gametour.GameTourFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GameTourFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): GameTourFragment
}
