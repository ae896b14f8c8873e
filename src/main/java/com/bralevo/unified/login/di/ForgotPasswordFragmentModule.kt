/*
 * Dagger module that generates an Android injector so ForgotPasswordFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ForgotPasswordFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): ForgotPasswordFragment

}
