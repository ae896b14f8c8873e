/*
 * Dagger module that generates an Android injector so WebLoginFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.weblogin.WebLoginFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface WebLoginFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): WebLoginFragment

}
