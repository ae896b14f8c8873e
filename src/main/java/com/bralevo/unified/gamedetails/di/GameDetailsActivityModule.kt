/*
 * Registers a Dagger Android injector for GameDetailsActivity. Through includes, any component
 * that installs this module also gets the injectors from the external page, game details, search,
 * submenu and auto-login fragment modules.
 */
package com.bralevo.unified.gamedetails.di

import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule
import com.bralevo.unified.gamedetails.GameDetailsActivity
import com.bralevo.unified.inappsearch.di.SearchFragmentModule
import com.bralevo.unified.login.di.AutoLoginFragmentModule
import com.bralevo.unified.submenu.di.SubmenuFragmentModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ExternalPageFragmentModule::class,
    GameDetailsFragmentModule::class,
    SearchFragmentModule::class,
    SubmenuFragmentModule::class,
    AutoLoginFragmentModule::class,])
interface GameDetailsActivityModule {
    @ContributesAndroidInjector
    fun contributesInjector(): GameDetailsActivity
}
