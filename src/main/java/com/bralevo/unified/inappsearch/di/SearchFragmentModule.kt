/*
 * Dagger module whose two ContributesAndroidInjector methods let dagger.android generate
 * injectors, so SearchFragment and SearchWithGamesPreviewFragment receive their dependencies when
 * attached.
 */
package com.bralevo.unified.inappsearch.di

import com.bralevo.unified.inappsearch.SearchFragment
import com.bralevo.unified.inappsearch.SearchWithGamesPreviewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchFragmentModule {

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributesInjector(): SearchFragment

    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributesInjectorSearchWithPreview(): SearchWithGamesPreviewFragment
}
