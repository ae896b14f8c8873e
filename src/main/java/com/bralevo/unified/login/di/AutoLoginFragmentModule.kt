/*
 * Dagger module that generates an Android injector so AutoLoginFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.autologin.AutoLoginFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AutoLoginFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): AutoLoginFragment

}
