/*
 * Has Dagger generate an injector subcomponent for MoreAppsFragment, letting the fragment receive
 * its dependencies.
 */
package com.bralevo.unified.moreapp.di

import com.bralevo.unified.moreapp.MoreAppsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface MoreAppsFragmentModule {
    /**
     * Dagger generates the subcomponent and its factory; no body is written here.
     */
    @ContributesAndroidInjector
    fun contributesInjector(): MoreAppsFragment
}
