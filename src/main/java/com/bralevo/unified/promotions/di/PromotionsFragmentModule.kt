/*
 * Dagger module whose ContributesAndroidInjector method lets Dagger generate an injector
 * subcomponent for PromotionsFragment.
 */
package com.bralevo.unified.promotions.di

import com.bralevo.unified.promotions.PromotionsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PromotionsFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): PromotionsFragment
}
