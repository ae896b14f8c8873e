/*
 * Dagger module that generates an Android injector so SubmenuFragment can be injected.
 */
package com.bralevo.unified.submenu.di

import com.bralevo.unified.submenu.SubmenuFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SubmenuFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): SubmenuFragment
}
