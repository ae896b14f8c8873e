/*
 * Registers a Dagger Android injector for GameManagementManualFragment so Dagger can supply the
 * fragment's dependencies.
 */
package com.bralevo.unified.gamemanagement.manual.di

import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GameManagementManualFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): GameManagementManualFragment
}
