/*
 * Base class for menu navigation: each overridden GlobalNavigator member is forwarded unchanged to
 * the wrapped navigator, and a menu-item pipeline is added on top. performMenuItemAction checks
 * login first, then lets the subclass claim the item through isMenuItemOverrided, and only
 * otherwise hands it to handleMenuAction. Subclasses decide through onMenuItemSelected and
 * selectMenuItem whether a selection runs that pipeline at once or later. selectDefaultMenuItem
 * and selectHomeMenuItem take their items from the optional LobbyMenu and route them through
 * selectMenuItem.
 */
package com.bralevo.unified.navigation

import android.os.Bundle
import android.view.View
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.features.landingpage.LandingPageState
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.MenuItemAction
import com.bralevo.unified.GlobalNavigator
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.menu.LobbyMenu
import com.bralevo.unified.menu.homeMenuItem
import com.bralevo.unified.menu.mainScreenDefaultItem
import java.util.ArrayList

/**
 * In this class middle is read only for the login check, menu only for the default and home items,
 * and globalNavigator receives every forwarded call.
 */
abstract class NavigationStrategy(private val middle: MiddleLayer, private val menu: LobbyMenu?, private val globalNavigator: GlobalNavigator) : GlobalNavigator {
    /**
     * Order matters: the login gate runs before any override, so even an item the subclass would
     * swallow is held back until sign-in; a require-login item chosen while logged out opens login
     * and nothing else.
     */
    fun performMenuItemAction(menuItemStyle: MenuItemWrapperStyle) {
        if (menuItemStyle.isRequireLogin && !middle.userService.userState.isLoggedIn) {
            // The item id becomes the after-login action, so id must be non-null here or !!
            // throws; the second showLogin argument takes the interface's default.
            showLogin(MenuItemAction(menuItemStyle.id!!))
            return
        }

        // True means the subclass already handled or deliberately dropped the item, so
        // handleMenuAction must not run as well.
        if (isMenuItemOverrided(menuItemStyle)) return

        // Reached only for logged-in users or items without the login flag, and only when no
        // override claimed the item.
        handleMenuAction(menuItemStyle)
    }

    /**
     * Empty by default; TabBarNavigationStrategy overrides it to run the item stored by
     * onMenuItemSelected.
     */
    open fun onMenuClosed() {}

    fun selectDefaultMenuItem() {
        // With no menu the result is null, and both subclasses' selectMenuItem then do nothing.
        val defaultMenuItem = menu?.let { it.mainScreenDefaultItem }
        selectMenuItem(defaultMenuItem)
    }

    fun selectHomeMenuItem() {
        // Same null handling as selectDefaultMenuItem, using the home item instead.
        val defaultMenuItem = menu?.let { it.homeMenuItem }
        selectMenuItem(defaultMenuItem)
    }

    /**
     * Returning true stops performMenuItemAction before handleMenuAction; the default false lets
     * every item through to it.
     */
    open fun isMenuItemOverrided(menuItemStyle: MenuItemWrapperStyle): Boolean = false
    /**
     * Subclasses decide here whether a selected item acts at once (BottomBarNavigationStrategy) or
     * is only stored (TabBarNavigationStrategy).
     */
    abstract fun onMenuItemSelected(menuItemStyle: MenuItemWrapperStyle)
    /**
     * Must accept null because the default and home lookups yield null when there is no menu.
     */
    abstract fun selectMenuItem(menuItemStyle: MenuItemWrapperStyle?)
    /**
     * One subclass reaches the sports wrapper through bottom-bar selection, the other by opening
     * it directly.
     */
    abstract fun showSportsWrapper()

    /**
     * From here on each member passes its arguments to the wrapped navigator and returns its
     * result, adding no logic of its own.
     */
    override fun allowMessageProcessingWSM(canShowInGameBusyState: Boolean): Boolean = globalNavigator.allowMessageProcessingWSM(canShowInGameBusyState)

    override fun closeChangePasswordScreen() = globalNavigator.closeChangePasswordScreen()

    override fun closeCurrentScreen() = globalNavigator.closeCurrentScreen()

    override fun closeForgotPasswordScreen() = globalNavigator.closeForgotPasswordScreen()

    override fun closeLoginScreen(skipReturnToMainScreen: Boolean) = globalNavigator.closeLoginScreen(skipReturnToMainScreen)

    override fun enqueueClosingCurrentScreen() = globalNavigator.enqueueClosingCurrentScreen()

    override fun fireMenuAction(menuItemStyle: MenuItemWrapperStyle) = globalNavigator.fireMenuAction(menuItemStyle)

    override fun goToMainScreen() = globalNavigator.goToMainScreen()

    override fun goToMainScreenFragment() = globalNavigator.goToMainScreenFragment()

    override fun goToMyGamesFragment(showMenu: Boolean) = globalNavigator.goToMyGamesFragment(showMenu)

    /**
     * Also the last step of performMenuItemAction, so items that pass the login gate and are not
     * overridden end up here.
     */
    override fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle) = globalNavigator.handleMenuAction(menuItemStyle)

    override fun handlePromotionClick(promotionItem: PromotionItem) = globalNavigator.handlePromotionClick(promotionItem)

    override fun handleWebViewScheme(url: String) = globalNavigator.handleWebViewScheme(url)

    override fun highlightMenuItem(action: Action) = globalNavigator.highlightMenuItem(action)

    /**
     * BottomBarNavigationStrategy uses this result to decide whether an already selected action
     * should just run again.
     */
    override fun isBottomNavigationItemSelected(action: Action): Boolean = globalNavigator.isBottomNavigationItemSelected(action)

    /**
     * No backing field: reads and writes both go to the wrapped navigator, so the value is
     * whatever that navigator holds.
     */
    override var isMenuEnabled: Boolean
        get() = globalNavigator.isMenuEnabled
        set(value) { globalNavigator.isMenuEnabled = value }

    override fun launchApp(checkMaintenancePage: Boolean) = globalNavigator.launchApp(checkMaintenancePage)

    override fun lockBackButton(isLocked: Boolean) = globalNavigator.lockBackButton(isLocked)

    override fun navigateToForceUpdateScreen() = globalNavigator.navigateToForceUpdateScreen()

    override fun navigateToRedirectUrl(url: String) = globalNavigator.navigateToRedirectUrl(url)

    override fun onFingerprintError() = globalNavigator.onFingerprintError()

    override fun openCategory(category: Category) = globalNavigator.openCategory(category)

    override fun openCategory(category: Category, games: ArrayList<LobbyGameInfo>?) = globalNavigator.openCategory(category, games)

    override fun openExternalApp(packageName: String) = globalNavigator.openExternalApp(packageName)

    override fun openGameTour(gameTour: GameTourModel) = globalNavigator.openGameTour(gameTour)

    override fun openImsPage(urlType: UrlType, title: String?) = globalNavigator.openImsPage(urlType, title)

    override fun openPromotionDetails(promotionItem: PromotionItem) = globalNavigator.openPromotionDetails(promotionItem)

    override fun openSportsWrapper() = globalNavigator.openSportsWrapper()

    override fun openUrl(pageParams: ExternalPageParams, noHeader: Boolean) = globalNavigator.openUrl(pageParams, noHeader)

    override fun openUrlInBrowser(url: String) = globalNavigator.openUrlInBrowser(url)

    override fun openUrlWithMode(url: String) = globalNavigator.openUrlWithMode(url)

    override fun removeAutoLoginScreen() = globalNavigator.removeAutoLoginScreen()

    override fun runGame(params: LaunchGameParams) = globalNavigator.runGame(params)

    override fun runGame(gameInfo: LobbyGameInfo, gameActivityOptions: Bundle?, analyticsParams: Map<String, String>?, gameTour: GameTourModel?) = globalNavigator.runGame(gameInfo, gameActivityOptions, analyticsParams, gameTour)

    override fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams: Map<String, String>?) = globalNavigator.runGameForDemo(gameInfo, options, analyticsParams)

    override fun runGameWithParams(gameParams: LaunchGameParams) = globalNavigator.runGameWithParams(gameParams)

    /**
     * The result tells BottomBarNavigationStrategy whether the bar took the selection; false makes
     * it fall back to performMenuItemAction.
     */
    override fun selectBottomNavigationItem(action: Action): Boolean = globalNavigator.selectBottomNavigationItem(action)

    override fun showAboutScreen() = globalNavigator.showAboutScreen()

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) = globalNavigator.showAutoLogin(username, password, temptoken, externalToken, extras)

    override fun showBonusMessages() = globalNavigator.showBonusMessages()

    override fun showChangePasswordScreen(gameInfo: GameInfo?) = globalNavigator.showChangePasswordScreen(gameInfo)

    override fun showDeposit() = globalNavigator.showDeposit()

    override fun showDetails(game: BingoGameDomain, startedTime: Long, transitionView: View) = globalNavigator.showDetails(game, startedTime, transitionView)

    /**
     * BottomBarNavigationStrategy calls this for OpenUrl items with addToBackStack false.
     */
    override fun showExternalPage(menuItemStyle: MenuItemWrapperStyle, addToBackStack: Boolean) = globalNavigator.showExternalPage(menuItemStyle, addToBackStack)

    override fun showForgotPasswordScreen(gameInfo: GameInfo?, userName: String?) = globalNavigator.showForgotPasswordScreen(gameInfo, userName)

    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameTour: GameTourModel?, gameSource: String) = globalNavigator.showGameDetails(gameInfo, view, gameTour, gameSource)

    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) = globalNavigator.showGameDetails(gameInfo, view, gameSource)

    override fun showGameManagementScreen() = globalNavigator.showGameManagementScreen()

    override fun showLandingPage(landingPage: LandingPageState) = globalNavigator.showLandingPage(landingPage)

    /**
     * performMenuItemAction reaches this overload with a MenuItemAction for items that require
     * login.
     */
    override fun showLogin(loginAction: AfterLoginAction, selectBottomNavigationItem: Boolean) = globalNavigator.showLogin(loginAction, selectBottomNavigationItem)

    override fun showLogin(selectBottomNavigationItem: Boolean) = globalNavigator.showLogin(selectBottomNavigationItem)

    override fun showMenu() = globalNavigator.showMenu()

    override fun showMoreAppsScreen() = globalNavigator.showMoreAppsScreen()

    /**
     * BottomBarNavigationStrategy calls this for OpenAccount items with selectBottomNavigationItem
     * true.
     */
    override fun showMyAccount(menuItemStyle: MenuItemWrapperStyle?, selectBottomNavigationItem: Boolean) = globalNavigator.showMyAccount(menuItemStyle, selectBottomNavigationItem)

    override fun showRegistration(gameInfo: GameInfo?) = globalNavigator.showRegistration(gameInfo)

    override fun showSearch() = globalNavigator.showSearch()

    override fun showSearch(searchText: String?) = globalNavigator.showSearch(searchText)

    override fun showShareDialog() = globalNavigator.showShareDialog()

    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) = globalNavigator.showStandardLogin(afterLoginAction, selectBottomNavigationItem)

    override fun showSuccessfulRegistrationMessage() = globalNavigator.showSuccessfulRegistrationMessage()

    override fun skipMessageWSM(): Boolean = globalNavigator.skipMessageWSM()

    override fun startGameTour(gameTour: GameTourModel) = globalNavigator.startGameTour(gameTour)

    override fun startMainScreen() = globalNavigator.startMainScreen()
}
