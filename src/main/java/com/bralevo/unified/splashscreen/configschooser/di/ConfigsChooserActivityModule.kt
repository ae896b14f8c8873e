/*
 * Dagger module that generates an Android injector subcomponent for ConfigsChooserActivity, so
 * that activity can have its dependencies injected.
 */
package com.bralevo.unified.splashscreen.configschooser.di

import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ConfigsChooserActivityModule {

    @ContributesAndroidInjector
    fun contributesInjector(): ConfigsChooserActivity
}
