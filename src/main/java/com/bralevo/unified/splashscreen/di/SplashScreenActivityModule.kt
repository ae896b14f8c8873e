/*
 * Has Dagger generate an AndroidInjector for SplashScreenActivity, so dagger.android can inject
 * the activity.
 */
package com.bralevo.unified.splashscreen.di

import com.bralevo.unified.splashscreen.SplashScreenActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SplashScreenActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): SplashScreenActivity
}
