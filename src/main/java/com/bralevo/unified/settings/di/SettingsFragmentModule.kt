/*
 * Has Dagger generate an AndroidInjector for SettingsFragment, so dagger.android can inject the
 * fragment.
 */
package com.bralevo.unified.settings.di

import com.bralevo.unified.settings.SettingsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SettingsFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): SettingsFragment
}
