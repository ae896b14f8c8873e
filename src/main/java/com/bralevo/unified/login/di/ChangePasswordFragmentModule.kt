/*
 * Dagger module that generates an Android injector so ChangePasswordFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.changepassword.ChangePasswordFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ChangePasswordFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): ChangePasswordFragment

}
