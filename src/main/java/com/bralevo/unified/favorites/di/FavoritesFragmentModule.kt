/*
 * Registers a Dagger Android injector so FavoritesFragment instances can receive field injection.
 */
package com.bralevo.unified.favorites.di

import com.bralevo.unified.favorites.FavoritesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FavoritesFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): FavoritesFragment
}
