/*
 * Dagger module that generates an Android injector so BingoDetailsFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.bingo.di

import com.bralevo.unified.bingo.BingoDetailsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface BingoDetailsFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): BingoDetailsFragment
}
