/*
 * Dagger module that generates an Android injector so OpenMoreFragment can be injected.
 */
package com.bralevo.unified.more.di

import com.bralevo.unified.more.OpenMoreFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface OpenMoreFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): OpenMoreFragment
}
