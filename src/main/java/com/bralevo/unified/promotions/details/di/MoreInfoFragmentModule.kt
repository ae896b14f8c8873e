/*
 * Dagger module whose ContributesAndroidInjector method lets Dagger generate an injector
 * subcomponent for MoreInfoFragment.
 */
package com.bralevo.unified.promotions.details.di

import com.bralevo.unified.promotions.details.MoreInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MoreInfoFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): MoreInfoFragment
}
