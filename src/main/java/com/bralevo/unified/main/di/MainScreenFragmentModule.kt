/*
 * From this abstract declaration Dagger generates a subcomponent and a class-keyed injector
 * factory for MainScreenFragment.
 */
package com.bralevo.unified.main.di

import com.bralevo.unified.main.MainScreenFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MainScreenFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): MainScreenFragment
}
