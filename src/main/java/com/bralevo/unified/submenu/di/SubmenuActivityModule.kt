/*
 * Dagger module that generates an injector for SubmenuActivity and includes the external page
 * fragment bindings.
 */
package com.bralevo.unified.submenu.di

import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule
import com.bralevo.unified.submenu.SubmenuActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ExternalPageFragmentModule::class])
interface SubmenuActivityModule {

    @ContributesAndroidInjector
    fun contributesInjector(): SubmenuActivity
}
