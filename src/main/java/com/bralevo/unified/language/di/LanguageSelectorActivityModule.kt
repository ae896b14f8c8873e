/*
 * Dagger module that generates an Android injector for LanguageSelectorActivity and includes the
 * fragment's injector module.
 */
package com.bralevo.unified.language.di

import com.bralevo.unified.language.LanguageSelectorActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [LanguageSelectorFragmentModule::class])
interface LanguageSelectorActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): LanguageSelectorActivity
}
