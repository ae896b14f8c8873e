/*
 * Dagger module that generates an Android injector so LoginFragment can receive its dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.nativelogin.LoginFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface LoginFragmentModule {
    @ContributesAndroidInjector
    fun contributesInjector(): LoginFragment
}
