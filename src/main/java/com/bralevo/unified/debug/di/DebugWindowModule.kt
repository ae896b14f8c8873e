/*
 * Dagger module that generates an Android injector subcomponent, so DebugWindow can receive
 * injected dependencies.
 */
package com.bralevo.unified.debug.di

import com.bralevo.unified.debug.DebugWindow
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface DebugWindowModule {
    @Suppress("unused")
    @ContributesAndroidInjector
    fun contributesInjector(): DebugWindow
}
