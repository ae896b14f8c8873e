/*
 * Combines the navigator and callback interfaces of many screens, plus LobbyActivity and
 * MenuActivity, into one type, so a single implementing object can answer navigation requests from
 * all of them. It has no behaviour of its own. Beyond the inherited members, it adds five
 * operations: opening an external page for a menu style, opening the sports wrapper, showing login
 * with an after-login action, and selecting or querying a bottom navigation item.
 */
package com.bralevo.unified

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.about.AboutContract
import com.bralevo.unified.bingo.BingoLobbyContract
import com.bralevo.unified.category.CategoryContract
import com.bralevo.unified.chat.ChatContract
import com.bralevo.unified.common.GoToMainNavigator
import com.bralevo.unified.commons.IWindowSessionManager
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.externalpage.ExternalPageContract
import com.bralevo.unified.gamedetails.GameDetailsContract
import com.bralevo.unified.gamemanagement.auto.GameManagementAutoContract
import com.bralevo.unified.gamemanagement.manual.GameManagementManualContract
import com.bralevo.unified.games.GamesWithExplanationContract
import com.bralevo.unified.gametour.GameTourContract
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.inappsearch.SearchContract
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.autologin.AutoLoginContract
import com.bralevo.unified.main.MainScreenContract
import com.bralevo.unified.more.OpenMoreContract
import com.bralevo.unified.moreapp.MoreAppsContract
import com.bralevo.unified.mygames.MyGamesContract
import com.bralevo.unified.promotions.PromotionsContract
import com.bralevo.unified.promotions.details.MoreInfoContract
import com.bralevo.unified.recentlydownloaded.RecentlyDownloadedToast
import com.bralevo.unified.settings.SettingsContract
import com.bralevo.unified.sportswrapper.SportsWrapperContract
import com.bralevo.unified.submenu.SubmenuContract

/**
 * Suppresses the function-count rule, because the inherited interfaces and the added members
 * together give this type many functions.
 */
@Suppress("TooManyFunctions")
interface GlobalNavigator : MainScreenContract.Navigator,
    GameDetailsContract.Navigator,
    CategoryContract.Navigator,
    BaseLoginContract.LandingPageNavigator,
    SearchContract.Navigator,
    SettingsContract.Navigator,
    AboutContract.Navigator,
    PromotionsContract.Navigator,
    MoreInfoContract.Navigator,
    MoreAppsContract.Navigator,
    ExternalPageContract.Navigator,
    AutoLoginContract.Navigator,
    SubmenuContract.Navigator,
    HeaderFragment.Callback,
    RecentlyDownloadedToast.Navigator,
    ChatContract.Navigator,
    GameTourContract.Navigator,
    GameManagementAutoContract.Navigator,
    IWindowSessionManager.BonusListener,
    LobbyActivity,
    MyGamesContract.Navigator,
    SportsWrapperContract.Navigator,
    MenuActivity,
    GoToMainNavigator,
    GameManagementManualContract.Navigator,
    GamesWithExplanationContract.Navigator,
    BingoLobbyContract.Navigator,
    OpenMoreContract.Navigator {

    /**
     * Callers that leave out addToBackStack pass true.
     */
    fun showExternalPage(menuItemStyle: MenuItemWrapperStyle, addToBackStack: Boolean = true)

    fun openSportsWrapper()

    /**
     * The selectBottomNavigationItem flag defaults to false. It is a parameter and is separate
     * from the method of the same name below.
     */
    fun showLogin(loginAction: AfterLoginAction, selectBottomNavigationItem: Boolean = false)

    /**
     * Returns a Boolean for the given action; the implementing class decides what true and false
     * mean.
     */
    fun selectBottomNavigationItem(action: Action): Boolean

    fun isBottomNavigationItemSelected(action: Action): Boolean
}
