/*
 * Installs MainActivity's injector and, through includes, the fragment and dialog modules listed
 * there. Because this module sits in AppComponent's module list, the included modules are
 * installed in the root component too, not inside MainActivity's generated subcomponent. The
 * fragment injectors they contribute are therefore siblings of MainActivity's, and the fragments
 * they inject see only application-level bindings.
 */
package com.bralevo.unified.di

import com.bralevo.unified.MainActivity
import com.bralevo.unified.chat.di.ChatFragmentModule
import com.bralevo.unified.favorites.di.FavoritesFragmentModule
import com.bralevo.unified.mygames.di.MyGamesFragmentModule
import com.bralevo.unified.readytoplay.di.ReadyToPlayFragmentModule
import com.bralevo.unified.about.di.AboutFragmentModule
import com.bralevo.unified.bingo.di.BingoDetailsFragmentModule
import com.bralevo.unified.bingo.di.BingoLobbyFragmentModule
import com.bralevo.unified.category.di.CategoryFragmentModule
import com.bralevo.unified.externalpage.di.ExternalPageFragmentModule
import com.bralevo.unified.gamedetails.di.GameDetailsFragmentModule
import com.bralevo.unified.gamemanagement.auto.di.GameManagementAutoFragmentModule
import com.bralevo.unified.gamemanagement.manual.di.GameManagementManualFragmentModule
import com.bralevo.unified.gametour.di.GameTourFragmentModule
import com.bralevo.unified.inappsearch.di.SearchFragmentModule
import com.bralevo.unified.login.di.LoginFragmentModule
import com.bralevo.unified.login.di.WebLoginFragmentModule
import com.bralevo.unified.login.di.ChangePasswordFragmentModule
import com.bralevo.unified.login.di.ForgotPasswordFragmentModule
import com.bralevo.unified.main.di.MainScreenFragmentModule
import com.bralevo.unified.main.withtabs.di.MainScreenWithTabsFragmentModule
import com.bralevo.unified.more.di.OpenMoreFragmentModule
import com.bralevo.unified.moreapp.di.MoreAppsFragmentModule
import com.bralevo.unified.promotions.di.PromotionsFragmentModule
import com.bralevo.unified.promotions.details.di.MoreInfoFragmentModule
import com.bralevo.unified.settings.di.SettingsFragmentModule
import com.bralevo.unified.sportswrapper.di.SportsWrapperFragmentModule
import com.bralevo.unified.submenu.di.SubmenuFragmentModule
import com.bralevo.unified.login.di.AutoLoginFragmentModule
import com.bralevo.unified.debug.di.DebugWindowModule
import com.bralevo.unified.debug.di.NativeValidationToolFragmentModule
import com.bralevo.unified.dialogs.balancepopup.di.BalancePopupDialogModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A module listed here is installed wherever this module is, so adding or removing a fragment
 * module changes the root graph; a duplicate binding between two of them fails the whole component
 * at compile time.
 */
@Module(includes = [
    ChatFragmentModule::class,
    FavoritesFragmentModule::class,
    MyGamesFragmentModule::class,
    ReadyToPlayFragmentModule::class,
    AboutFragmentModule::class,
    BingoDetailsFragmentModule::class,
    BingoLobbyFragmentModule::class,
    CategoryFragmentModule::class,
    ExternalPageFragmentModule::class,
    GameDetailsFragmentModule::class,
    GameManagementAutoFragmentModule::class,
    GameManagementManualFragmentModule::class,
    GameTourFragmentModule::class,
    SearchFragmentModule::class,
    LoginFragmentModule::class,
    WebLoginFragmentModule::class,
    ChangePasswordFragmentModule::class,
    ForgotPasswordFragmentModule::class,
    MainScreenFragmentModule::class,
    MainScreenWithTabsFragmentModule::class,
    OpenMoreFragmentModule::class,
    MoreAppsFragmentModule::class,
    PromotionsFragmentModule::class,
    MoreInfoFragmentModule::class,
    SettingsFragmentModule::class,
    SportsWrapperFragmentModule::class,
    SubmenuFragmentModule::class,
    AutoLoginFragmentModule::class,
    DebugWindowModule::class,
    NativeValidationToolFragmentModule::class,
    BalancePopupDialogModule::class
])
interface MainActivityModule {
    /**
     * With no modules argument, the generated MainActivity subcomponent gets only the bindings of
     * its parent, AppComponent.
     */
    @ContributesAndroidInjector
    fun contributesInjector(): MainActivity
}
