/*
 * Dagger module that generates an Android injector for LanguageSelectorFragment.
 */
package com.bralevo.unified.language.di

import com.bralevo.unified.language.LanguageSelectorFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface LanguageSelectorFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): LanguageSelectorFragment
}
