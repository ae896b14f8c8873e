/*
 * Dagger module whose ContributesAndroidInjector method generates a subcomponent, so
 * NativeValidationToolFragment can receive its injected dependencies at runtime.
 */
package com.bralevo.unified.debug.di

import com.bralevo.unified.debug.NativeValidationToolFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface NativeValidationToolFragmentModule {
    @Suppress("unused")
    @ContributesAndroidInjector
    fun contributesInjector(): NativeValidationToolFragment
}
