/*
 * Dagger module that generates an Android injector so AccountCheckFragment can receive its
 * dependencies.
 */
package com.bralevo.unified.login.di

import com.bralevo.unified.login.accountcheck.AccountCheckFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AccountCheckFragmentModule {

    @ContributesAndroidInjector
    fun contributesInjector(): AccountCheckFragment

}
