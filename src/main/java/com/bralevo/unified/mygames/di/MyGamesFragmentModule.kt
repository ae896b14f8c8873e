/*
 * Declares a Dagger module whose contributed injector lets MyGamesFragment receive its
 * dependencies through dagger.android.
 */
package com.bralevo.unified.mygames.di

import com.bralevo.unified.mygames.MyGamesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MyGamesFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): MyGamesFragment
}
