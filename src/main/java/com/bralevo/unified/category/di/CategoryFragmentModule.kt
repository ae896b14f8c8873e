/*
 * Dagger module whose ContributesAndroidInjector method generates an injector for
 * CategoryFragment.
 */
package com.bralevo.unified.category.di

import com.bralevo.unified.category.CategoryFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface CategoryFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): CategoryFragment

}
