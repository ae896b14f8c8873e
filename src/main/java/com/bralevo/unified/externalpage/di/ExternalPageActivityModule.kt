/*
 * Dagger module generating an injector for ExternalPageActivity; installing it also installs the
 * included external-page, submenu and auto-login fragment modules alongside it.
 */
package com.bralevo.unified.externalpage.di

import com.bralevo.unified.externalpage.ExternalPageActivity
import com.bralevo.unified.login.di.AutoLoginFragmentModule
import com.bralevo.unified.submenu.di.SubmenuFragmentModule

import dagger.android.ContributesAndroidInjector

@dagger.Module(
    includes = [ExternalPageFragmentModule::class, SubmenuFragmentModule::class, AutoLoginFragmentModule::class]
)
interface ExternalPageActivityModule {

    @ContributesAndroidInjector()
    fun contributesInjector(): ExternalPageActivity
}
