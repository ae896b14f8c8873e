/*
 * Registers ReadyToPlayFragment with Dagger so the fragment can receive its dependencies through
 * Android injection.
 */
package com.bralevo.unified.readytoplay.di

import com.bralevo.unified.readytoplay.ReadyToPlayFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ReadyToPlayFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): ReadyToPlayFragment
}
