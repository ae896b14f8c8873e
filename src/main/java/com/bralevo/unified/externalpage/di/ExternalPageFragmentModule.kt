/*
 * Dagger module whose abstract method makes dagger.android generate a subcomponent and injector
 * for ExternalPageFragment.
 */
package com.bralevo.unified.externalpage.di

import com.bralevo.unified.externalpage.ExternalPageFragment

import dagger.android.ContributesAndroidInjector

@dagger.Module
interface ExternalPageFragmentModule {

    @ContributesAndroidInjector()
    fun contributesInjector(): ExternalPageFragment
}
