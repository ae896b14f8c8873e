/*
 * Dagger module that generates an Android injector for CertificationActivity, so that activity can
 * receive member injection.
 */
package com.bralevo.unified.splashscreen.certification_screen.di

import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface CertificationActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): CertificationActivity
}
