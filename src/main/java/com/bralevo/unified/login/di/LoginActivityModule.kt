/*
 * Dagger module that makes LoginActivity injectable and pulls in the injector module of each
 * fragment listed below, so the login flow's screens are injectable.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule
import com.bralevo.unified.login.LoginActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Including these modules registers each fragment's injector together with LoginActivity's.
 */
@Module(includes = [ExternalPageFragmentModule::class,
    LoginFragmentModule::class,
    WebLoginFragmentModule::class,
    AccountCheckFragmentModule::class,
    ChangePasswordFragmentModule::class,
    ForgotPasswordFragmentModule::class,
    AutoLoginFragmentModule::class])
interface LoginActivityModule {

    @ContributesAndroidInjector
    fun contributesInjector(): LoginActivity

}
