/*
 * Registers SportsWrapperFragment with Dagger's Android injection so that a subcomponent is
 * generated to inject it.
 */
package com.bralevo.unified.sportswrapper.di

import com.bralevo.unified.sportswrapper.SportsWrapperFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface SportsWrapperFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): SportsWrapperFragment
}
