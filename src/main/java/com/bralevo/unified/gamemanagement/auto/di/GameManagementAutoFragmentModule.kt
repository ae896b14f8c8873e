/*
 * Has Dagger generate an Android injector for GameManagementAutoFragment, so the fragment receives
 * its dependencies.
 */
package com.bralevo.unified.gamemanagement.auto.di

import com.bralevo.unified.gamemanagement.auto.GameManagementAutoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface GameManagementAutoFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): GameManagementAutoFragment
}
