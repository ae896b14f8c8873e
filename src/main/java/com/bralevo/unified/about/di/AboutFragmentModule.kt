/*
 * Dagger module that generates an Android injector so AboutFragment can receive its dependencies.
 */
package com.bralevo.unified.about.di

import com.bralevo.unified.about.AboutFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AboutFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): AboutFragment
}
