/*
 * From this declaration Dagger generates the subcomponent and map-keyed factory that
 * dagger.android uses to inject MainScreenWithTabsFragment.
 */
package com.bralevo.unified.main.withtabs.di

import com.bralevo.unified.main.withtabs.MainScreenWithTabsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MainScreenWithTabsFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): MainScreenWithTabsFragment
}
