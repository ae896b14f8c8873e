/*
 * Hosts the lobby: each screen is a fragment in one container, with a side drawer menu and an
 * optional bottom bar, and the activity serves as the GlobalNavigator that screens call back into.
 * onCreate builds the menu from the config, picks a bottom-bar or tab-bar navigation strategy,
 * connects menu taps to that strategy and starts collecting app events. On a fresh start it also
 * selects the default item, falls back to the main screen and handles the launch Intent. Later
 * Intents go through the same handleIntent path, and deep links are mapped by host to a screen.
 * The selectedAction field is shared state: highlightMenuItem updates it, and the side menu and
 * bottom bar both draw their selection from it.
 */
package com.bralevo.unified

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bralevo.game.GameLayer
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.deeplink.DeepLinkNavigator
import com.bralevo.middle.features.landingpage.LandingPageState
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.menu.MenuItemOs
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.from
import com.bralevo.middle.model.menu.isItBottomBarMenu
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.MenuItemAction
import com.bralevo.middle.userservice.None
import com.bralevo.middle.userservice.OpenAccount
import com.bralevo.middle.userservice.OpenDeposit
import com.bralevo.unified.about.AboutFragment
import com.bralevo.unified.bingo.BingoDetailsFragment
import com.bralevo.unified.bingo.BingoLobbyFragment
import com.bralevo.unified.category.CategoryFragment
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialogs
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.game.download.GameDownloadErrorHelper
import com.bralevo.unified.gamedetails.GameDetailsFragment
import com.bralevo.unified.gamemanagement.auto.GameManagementAutoFragment
import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment
import com.bralevo.unified.gametour.GameTourFragment
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.login.LoginFragmentFactory
import com.bralevo.unified.login.autologin.AutoLoginFragment
import com.bralevo.unified.login.changepassword.ChangePasswordFragment
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.menu.LobbyMenu
import com.bralevo.unified.menu.MenuFilters
import com.bralevo.unified.menu.defaultmenu.DefaultItemBuilder
import com.bralevo.unified.more.OpenMoreFragment
import com.bralevo.unified.moreapp.MoreAppsFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.bralevo.unified.navigation.BottomBarNavigationStrategy
import com.bralevo.unified.navigation.NavigationStrategy
import com.bralevo.unified.navigation.TabBarNavigationStrategy
import com.bralevo.unified.promotions.PromotionsFragment
import com.bralevo.unified.promotions.details.MoreInfoFragment
import com.bralevo.unified.recentlydownloaded.RecentlyDownloadedToast
import com.bralevo.unified.settings.SettingsFragment
import com.bralevo.unified.sportswrapper.SportsWrapperFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The lobby: hosts every lobby screen in one fragment container under the side menu, and is the
 * navigator all of them report to. Menu items go through the navigation strategy chosen by the
 * menu mode of the config.
 */
class MainActivity : BaseActivity(), GlobalNavigator {

    /**
     * Container for full screens; replaceFragment commits into it, and findFragmentById on it
     * tells which screen is shown.
     */
    override val fragmentContainerId: Int
        @IdRes get() = R.id.content_layout

    /**
     * Container id for popup screens, the counterpart of fragmentContainerId.
     */
    override val popupFragmentContainerId: Int
        @IdRes get() = R.id.popup_content_layout

    /**
     * Assigned in onCreate only after the validation check passes; the back handling, alert and
     * menu code below all assume onCreate got that far.
     */
    lateinit var drawerLayout: DrawerLayout
    /**
     * Null when the menu config has no lobby menu style; every use goes through a safe call, so
     * showMenu and the menu hooks then do nothing.
     */
    private var lobbyMenu: LobbyMenu? = null
    /**
     * Chosen once in onCreate from the menu mode and never replaced.
     */
    private lateinit var navigationStrategy: NavigationStrategy
    /**
     * Null when the layout has no such view.
     */
    internal var recentlyDownloadedToast: RecentlyDownloadedToast? = null

    /**
     * The action of the screen last chosen from the menu; the menu shows it as selected.
     */
    private var selectedAction: Action? = null

    /**
     * The bottom bar's items (Menu_Config "tabbar:tab_bar") with their views, in config order;
     * empty unless the menu mode is the bottom bar.
     */
    private val bottomBarItems = LinkedHashMap<MenuItemWrapperStyle, TextView>()

    /**
     * Set while a bottom-bar item runs, so that the item's own selection does not run it again.
     */
    private var bottomBarItemRunning = false

    /**
     * The setter pushes the new value to the side menu and calls updateDrawerLockMode with true
     * when the menu is disabled; onCreate passes false, which matches the enabled default.
     */
    override var isMenuEnabled: Boolean = true
        set(value) {
            field = value
            lobbyMenu?.isEnabled = value
            updateDrawerLockMode(!value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the middle layer still needs validation nothing else is set up: no layout, no menu
        // and no navigation strategy.
        if (middleLayer.needValidation()) {
            return
        }
        setContentView(R.layout.activity_main)
        timeStatusBarView = findViewById<TimeStatusBarView>(R.id.time_view)
        drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)!!

        // The menu exists only when the config has a lobby menu style; it gets the drawer plus the
        // ids of the views it fills.
        lobbyMenu = middleLayer.repository.menuConfig.lobbyMenuStyle?.let {
            LobbyMenu(
                drawerLayout,
                R.id.menu_view,
                R.id.menu_middle_section,
                middleLayer.analytics,
                middleLayer.repository,
                middleLayer.contentFilter,
                DefaultItemBuilder(middleLayer, null),
                false,
                MenuFilters(middleLayer),
                lifecycleScope
            )
        }
        // A menu mode that maps to the bottom bar selects BottomBarNavigationStrategy, and any
        // other mode selects the tab bar strategy; both get the menu, which may be null, and this
        // activity as navigator.
        navigationStrategy = if (middleLayer.repository.menuConfig.menuMode.from().isItBottomBarMenu()) {
            BottomBarNavigationStrategy(middleLayer, lobbyMenu, this)
        } else {
            TabBarNavigationStrategy(middleLayer, lobbyMenu, this)
        }
        // A tapped side-menu item goes to the strategy, and the drawer closes afterwards only when
        // the item asks for it.
        lobbyMenu?.setListener { menuItemStyle ->
            navigationStrategy.onMenuItemSelected(menuItemStyle)
            if (menuItemStyle.isHideMenuOnClick) drawerLayout.closeDrawer(GravityCompat.START)
        }
        // On a fresh start the saved state is null and is still passed on.
        lobbyMenu?.restoreState(savedInstanceState)
        // Only the bottom-bar strategy fills the bar, so with the tab bar bottomBarItems stays
        // empty and selectBottomNavigationItem always returns false.
        if (navigationStrategy is BottomBarNavigationStrategy) buildBottomBar()
        // The strategy hears every drawer close, whether the close came from a tap or from code.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                navigationStrategy.onMenuClosed()
            }
        })
        updateDrawerLockMode(false)

        // The toast is initialised with this activity and the middle layer only when the layout
        // contains it.
        recentlyDownloadedToast = findViewById<RecentlyDownloadedToast>(R.id.recently_downloaded_toast)
            ?.also { it.init(this, middleLayer) }

        // Events are collected in lifecycleScope, so collection ends when the lifecycle is
        // destroyed; catch logs an upstream error, after which the flow completes and no further
        // events arrive.
        middleLayer.appEventFlow
            .onEach { collectAppEvent(it) }
            .catch { Logger.e(it) }
            .launchIn(lifecycleScope)

        // Runs only on a fresh start; on recreation the fragment manager restores the screens and
        // the launch Intent is not handled again.
        if (savedInstanceState == null) {
            navigationStrategy.selectDefaultMenuItem()
            // Runs the transactions the default item queued, so the next check sees the screen
            // they committed and does not put the main screen over it.
            supportFragmentManager.executePendingTransactions()
            if (supportFragmentManager.findFragmentById(fragmentContainerId) == null) {
                goToMainScreenFragment()
            }
            // Handled after a first screen exists, so a deep link or login opens above it.
            handleIntent(intent)
            // Once its conditions are met the lobby asks the player to rate the app; BaseActivity takes the answer.
            middleLayer.rateMyAppController.showRateDialogIfMeetsConditions(supportFragmentManager)
        }
    }

    /**
     * Stored so that getIntent returns the newest Intent rather than the one that started the
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        lobbyMenu?.onResume()
    }

    override fun onPause() {
        // The menu is paused before the activity's own pause, the reverse of onResume's order.
        lobbyMenu?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The menu adds its state to the bundle that restoreState reads in onCreate.
        lobbyMenu?.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Checked in order: an open drawer closes first, a locked back button swallows the press,
        // then the back stack pops, and only with an empty stack does the activity handle back
        // itself.
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            isBackButtonLocked -> {}
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            else -> super.onBackPressed()
        }
    }

    /**
     * Fills the bottom bar with the tab bar's items: a tapped item runs its action through the
     * navigation strategy, and the item of the shown screen is drawn as selected.
     */
    private fun buildBottomBar() {
        // Without a tab bar style the bar stays hidden and bottomBarItems stays empty.
        val barStyle = middleLayer.repository.menuConfig.tabBarMenuStyle ?: return
        val bar = findViewById<LinearLayout>(R.id.bottom_bar)
        barStyle.tabBarBackgroundColor?.let { bar.setBackgroundColor(StyleHelper.parseColor(it)) }
        // Items marked for iOS are skipped; the rest keep the config order, which the
        // LinkedHashMap preserves for updateBottomBar.
        barStyle.menuContent.orderedContent.filter { it.os != MenuItemOs.ios }.forEach { item ->
            val itemView = TextView(this).apply {
                text = I18N.get(item.name)
                gravity = Gravity.CENTER
                setOnClickListener { runBottomBarItem(item) }
            }
            // Zero width with weight 1 gives every item an equal share; with four items each takes
            // a quarter of the bar.
            bar.addView(itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            bottomBarItems[item] = itemView
        }
        bar.visibility = View.VISIBLE
        // Draws the initial selection, since selectedAction may already be set.
        updateBottomBar()
    }

    /**
     * The flag is on only for this call; finally clears it even if the strategy throws, so
     * selectBottomNavigationItem does not stay blocked afterwards.
     */
    private fun runBottomBarItem(item: MenuItemWrapperStyle) {
        bottomBarItemRunning = true
        try {
            navigationStrategy.onMenuItemSelected(item)
        } finally {
            bottomBarItemRunning = false
        }
    }

    private fun updateBottomBar() {
        val barStyle = middleLayer.repository.menuConfig.tabBarMenuStyle ?: return
        // An item shows as selected only when it has an action_2 and that equals selectedAction,
        // so items without one are never selected. A null colour in the style leaves the text
        // colour unchanged.
        bottomBarItems.forEach { (item, view) ->
            view.isSelected = item.action_2 != null && item.action_2 == selectedAction
            (if (view.isSelected) barStyle.selectedTabBarElementColor else barStyle.unSelectedTabBarElementColor)
                ?.let { view.setTextColor(StyleHelper.parseColor(it)) }
        }
    }

    /**
     * A launch from the splash may ask for the login screen first; a deep link opens its screen; a
     * screen above the lobby may ask for the main screen. A tapped push (its data among the extras)
     * is reported to the push services.
     */
    private fun handleIntent(intent: Intent) {
        // Every Intent is passed to the push services first, whatever else it carries.
        middleLayer.push.onNewIntent(intent, this)
        // The main screen comes before the login so that the login opens on top of it.
        if (intent.getBooleanExtra(EXTRA_SHOW_MAIN_SCREEN, false)) goToMainScreenFragment()
        if (intent.getBooleanExtra(EXTRA_SHOW_LOGIN, false)) {
            // Removed so that handling this same Intent object again does not show the login a
            // second time.
            intent.removeExtra(EXTRA_SHOW_LOGIN)
            showLogin(None)
        }
        if (intent.action == DeepLinkNavigator.DEEP_LINK_OPEN_ACTION) {
            intent.data?.let { handleDeepLink(it) }
            // The action is cleared for the same reason, so the deep link opens only once.
            intent.action = null
        }
    }

    private fun handleDeepLink(uri: Uri) {
        // The analytics event carries the full link in place of its "{link}" placeholder.
        middleLayer.analytics.sendEvent(Events.just("app_launched_by_deep_link").withPlaceholder("{link}", uri.toString()))
        // Read once here; only the game launch and game info branches use it, and a missing code
        // makes both do nothing.
        val gameCode = uri.getQueryParameter(DeepLinkNavigator.GAME_CODE)
        // Notifications also name the screen as a page: <scheme>://pages/<host>.
        val host = if (uri.host == DeepLinkNavigator.PAGES) uri.pathSegments.firstOrNull() else uri.host
        // When the host equals PAGES, the first path segment names the screen; a link with no
        // segment yields null, which falls to the else branch and is only logged.
        when (host) {
            // The app id may be null; it is handed on as it is, together with an IO context for
            // the work.
            DeepLinkNavigator.LAUNCH_APP -> lifecycleScope.launch(EmptyCoroutineContext) {
                handleDeepLinkApp(Dispatchers.IO + Job(), Logger, uri.getQueryParameter(DeepLinkNavigator.APP_ID))
            }
            // The game runs in real mode, tagged with the deep-link source for analytics.
            DeepLinkNavigator.LAUNCH_GAME -> gameCode?.let {
                runGameForReal(it, GameLayer.Helper.analyticsParams(gameSource = DEEP_LINK_SOURCE))
            }
            // A code the lobby repository does not know opens nothing.
            DeepLinkNavigator.GAME_INFO -> gameCode?.let { middleLayer.lobbyRepository.getLobbyGame(it) }
                ?.let { showGameDetails(it, null, DEEP_LINK_SOURCE) }
            // The search text may be null, in which case the search opens without a query.
            DeepLinkNavigator.SEARCH -> showSearch(uri.getQueryParameter(DeepLinkNavigator.SEARCH))
            // Without a sub-page parameter no details screen opens.
            DeepLinkNavigator.PROMOTION_DETAIL -> uri.getQueryParameter(DeepLinkNavigator.SUB_PAGE)
                ?.let { addFragment(MoreInfoFragment.newInstance(it)) }
            DeepLinkNavigator.PROMOTIONS -> replaceFragment(PromotionsFragment.newInstance())
            DeepLinkNavigator.MY_GAMES, DeepLinkNavigator.FAVORITES -> goToMyGamesFragment(true)
            // The URL opens in the external page screen; the false argument is passed through to
            // openUrl.
            DeepLinkNavigator.WEB_PAGE -> uri.getQueryParameter(DeepLinkNavigator.URL)
                ?.let { openUrl(ExternalPageParams(it), false) }
            DeepLinkNavigator.DEPOSIT -> showDeposit()
            DeepLinkNavigator.MORE_APPS -> showMoreAppsScreen()
            DeepLinkNavigator.REGISTRATION -> showRegistration(null)
            DeepLinkNavigator.FORGOT_PASSWORD -> showForgotPasswordScreen(null, null)
            DeepLinkNavigator.RESPONSIBLE_GAMBLING -> openImsPage(UrlType.RESPONSIBLE_GAMING, null)
            DeepLinkNavigator.ABOUT -> showAboutScreen()
            DeepLinkNavigator.MY_ACCOUNT -> showMyAccount(null, false)
            DeepLinkNavigator.SPORTS -> openSportsWrapper()
            DeepLinkNavigator.CASINO, DeepLinkNavigator.GAMES -> goToMainScreenFragment()
            // Nothing opens when the sub-page parameter is missing or the games repository has no
            // such category.
            DeepLinkNavigator.CATEGORY -> uri.getQueryParameter(DeepLinkNavigator.SUB_PAGE)
                ?.let { middleLayer.gamesRepository.getCategory(it) }
                ?.let { openCategory(it) }
            DeepLinkNavigator.GAME_MANAGEMENT -> showGameManagementScreen()
            DeepLinkNavigator.LOGIN -> showLogin(None)
            else -> Logger.d(TAG, "Unknown deep link $uri")
        }
    }

    // region events from the middle layer and alerts

    fun handleAppEvent(appEvent: IMiddleLayer.AppEvent) {
        // Only ShowLogin is handled here; other event types are ignored. When the event carries a
        // game, the login is followed by a LaunchGame with that event's analytics and tour;
        // otherwise nothing follows it.
        if (appEvent.type == IMiddleLayer.ShowLogin) {
            val gameInfo = appEvent.gameInfo
            showLogin(if (gameInfo != null) LaunchGame(gameInfo, appEvent.analyticsParams, appEvent.gameTour) else None)
        }
    }

    /**
     * Runs for the alert that asks to go back to the lobby: the alert dialogs and the drawer are
     * closed; handleAlertButtonClicked then opens the main screen.
     */
    internal fun alertButtonClickedInner() {
        // Removes the alert dialogs before closing the drawer, leaving the lobby uncovered for the
        // main screen.
        removeAllAlertDialogFragments()
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun navigateToMainScreen() {
        goToMainScreenFragment()
    }

    fun showErrorDialog(message: String) {
        // The error dialog has only an OK button, and its fixed tag identifies it in the fragment
        // manager.
        Alert.builder()
            .message(message)
            .positiveButton(I18N.get("LOBBY_POPUP_OK"))
            .positiveButtonId(AlertDialogConstants.BUTTON_OK_ID)
            .show(supportFragmentManager, ERROR_DIALOG_TAG)
    }

    fun showGameDownloadErrorDialog(e: Throwable) {
        GameDownloadErrorHelper.createDialogFragment(AlertDialogConstants.ALERT_ID_HTML_GAME_ERROR, e)
            .show(supportFragmentManager, GAME_DOWNLOAD_ERROR_TAG)
    }

    /**
     * Replaces the screen, optionally keeping the previous one on the back stack.
     */
    fun replaceFragment(fragment: Fragment, slideAnimate: Boolean, addToBackStack: Boolean) {
        // One transaction does both the replace and the optional back-stack entry, so back undoes
        // them together; with slideAnimate the same slide is used for entering, leaving and
        // popping.
        val transaction = supportFragmentManager.beginTransaction()
        if (slideAnimate) {
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
        }
        transaction.replace(fragmentContainerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        // Commits even after the state was saved, which avoids a crash but lets the change be lost
        // if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    // endregion

    // region GlobalNavigator

    override fun showExternalPage(menuItemStyle: MenuItemWrapperStyle, addToBackStack: Boolean) {
        // Items without a URL open nothing.
        val url = menuItemStyle.menuItemWrapperActionData?.url ?: return
        // True only for the deposit button item; the callback gets it together with the title, the
        // back-stack choice and a key.
        val noDeposit = menuItemStyle.id == DEPOSIT_BUTTON_ID
        // The key is the item id, or the URL when the item has none.
        Utils.openUrlWithMode(
            this, middleLayer.getUrls, url,
            ShowExternalPageCallback(I18N.get(menuItemStyle.name), noDeposit, addToBackStack, this, menuItemStyle.id ?: url)
        )
    }

    override fun openSportsWrapper() {
        // A sports wrapper that is already running is not opened a second time.
        if (!SportsWrapperFragment.isRunned) {
            replaceFragment(SportsWrapperFragment.create())
        }
    }

    override fun showLogin(loginAction: AfterLoginAction, selectBottomNavigationItem: Boolean) {
        // The fingerprint login needs a connection; without one no login screen of either kind is
        // shown.
        if (middleLayer.fingerprintLogin.shouldLoginWithNativeFingerprint()) {
            if (!checkConnection()) return
            FingerprintDialogs.showCommonLoginDialog(loginAction, false, supportFragmentManager, selectBottomNavigationItem)
        } else {
            showStandardLogin(loginAction, selectBottomNavigationItem)
        }
    }

    override fun showLogin(selectBottomNavigationItem: Boolean) {
        showLogin(None, selectBottomNavigationItem)
    }

    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {
        // Marks the bottom-bar login item first, so the bar matches the screen that opens.
        if (selectBottomNavigationItem) selectBottomNavigationItem(Action.Login)
        val loginFragment: BaseLoginFragment<*, *> =
            LoginFragmentFactory.newInstance(middleLayer.repository, middleLayer.getUrls, false, afterLoginAction, null)
        // The licensee setting decides between a popup login and a full screen; the overload below
        // makes the same choice for a login fragment that is already built.
        if (middleLayer.repository.licenseeSettings.isPopupLoginEnabled) {
            addPopupFragment(loginFragment)
        } else {
            addFragment(loginFragment)
        }
    }

    fun showLogin(loginFragment: BaseLoginFragment<*, *>) {
        if (middleLayer.repository.licenseeSettings.isPopupLoginEnabled) {
            addPopupFragment(loginFragment)
        } else {
            addFragment(loginFragment)
        }
    }

    /**
     * Selects the bottom bar's item for the action, running it as a tap does unless it was
     * selected already or is running; false when the bar has no such item (the menu still marks
     * the screen).
     */
    override fun selectBottomNavigationItem(action: Action): Boolean {
        // wasSelected is taken before highlightMenuItem overwrites selectedAction. For example,
        // with Home selected, a call for OpenMyGames that has a bar item highlights it and runs
        // it; an immediate second call finds it selected and does not run it again.
        val item = bottomBarItems.keys.firstOrNull { it.action_2 == action }
        val wasSelected = selectedAction == action
        highlightMenuItem(action)
        if (item == null) return false
        // While a bar item runs, a call back into here from its action only highlights; it does
        // not start the item again.
        if (!wasSelected && !bottomBarItemRunning) runBottomBarItem(item)
        return true
    }

    override fun isBottomNavigationItemSelected(action: Action): Boolean = selectedAction == action

    override fun highlightMenuItem(action: Action) {
        // This is the only place selectedAction is written, so the side menu and the bottom bar
        // always show the same selection.
        selectedAction = action
        lobbyMenu?.setSelectedScreenAction(action)
        updateBottomBar()
    }

    override fun handleMenuAction(menuItemStyle: MenuItemWrapperStyle) {
        val actionData = menuItemStyle.menuItemWrapperActionData
        // action_2 wins; otherwise the string action is matched against the Action constant names,
        // which is case-sensitive. "Home" gives Action.Home, while "home" or an unknown name gives
        // null and falls to the else branch.
        when (menuItemStyle.action_2 ?: menuItemStyle.action?.let { runCatching { Action.valueOf(it) }.getOrNull() }) {
            Action.Home -> goToMainScreenFragment()
            Action.OpenUrl -> showExternalPage(menuItemStyle)
            Action.OpenUrlInBrowser, Action.OpenExternalUrl -> actionData?.url?.let { url ->
                Utils.openUrlWithMode(this, middleLayer.getUrls, url) { openUrlInBrowser(it) }
            }
            Action.OpenGameCategory -> actionData?.categoryId
                ?.let { middleLayer.gamesRepository.getCategory(it) }
                ?.let { openCategory(it) }
            Action.LaunchGame -> actionData?.gameId?.let {
                runGameForReal(it, GameLayer.Helper.analyticsParams(gameSource = MENU_SOURCE))
            }
            Action.OpenApp -> actionData?.appPackageName?.let { openExternalApp(it) }
            Action.OpenMyGames -> goToMyGamesFragment(true)
            Action.OpenBingoLobby -> replaceFragment(BingoLobbyFragment.newInstance())
            Action.OpenSportsWrapper -> openSportsWrapper()
            Action.OpenAccount -> showMyAccount(menuItemStyle, false)
            Action.OpenPromotions -> replaceFragment(PromotionsFragment.newInstance())
            Action.OpenSettings -> addFragment(SettingsFragment.newInstance())
            // An item with a submenu opens it (on a screen that serves no deposit); without one, the side menu opens.
            Action.OpenMenu -> if (actionData?.submenuStyle != null && menuItemStyle.id != null) {
                middleLayer.lobby.openSubmenu(this, menuItemStyle.id!!, true)
            } else {
                showMenu()
            }
            // Logout and the virtual card request run as coroutines in the lifecycle scope, the
            // virtual card work with an IO context.
            Action.Logout -> lifecycleScope.launch { logoutFromAlert() }
            Action.VirtualCard -> lifecycleScope.launch { VirtualCardDialogRequest(Dispatchers.IO + Job(), this@MainActivity).run() }
            Action.OpenGameManagement -> showGameManagementScreen()
            Action.OpenGameManagementAutomatically -> addFragment(GameManagementAutoFragment.newInstance())
            Action.ShareApp -> showShareDialog()
            Action.OpenAbout -> showAboutScreen()
            Action.OpenCashier -> showDeposit()
            Action.Login, Action.OpenLogin -> showLogin(None)
            Action.OpenForgotPassword -> showForgotPasswordScreen(null, null)
            Action.OpenMoreApps, Action.OpenExternalAppsScreen -> showMoreAppsScreen()
            Action.OpenChat -> openChat()
            Action.OpenMore -> addFragment(OpenMoreFragment.newInstance(menuItemStyle))
            else -> Logger.d(TAG, "Menu item ${menuItemStyle.id} has no lobby action")
        }
    }

    override fun fireMenuAction(menuItemStyle: MenuItemWrapperStyle) {
        // Unlike handleMenuAction, this lets the strategy decide how the item runs.
        navigationStrategy.performMenuItemAction(menuItemStyle)
    }

    override fun showMenu() {
        // Opens nothing while the menu is disabled or the config built none.
        if (isMenuEnabled && lobbyMenu != null) {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun showRegistration(gameInfo: GameInfo?) {
        // The registration page opens with a back button, carrying the given game, and without the
        // login button, sub-header or search.
        Utils.openRegistrationWithMode(this, middleLayer) { url ->
            addFragment(
                ExternalPageFragment.builderWithBack()
                    .withTitle(I18N.get("LOBBY_REGISTRATION_SCREEN_TITLE"))
                    .withUrl(url)
                    .withGameInfo(gameInfo)
                    .noLoginButton()
                    .noSubHeader()
                    .noSearch()
                    .build()
            )
        }
    }

    override fun showDeposit() {
        showDeposit(UrlType.DEPOSIT, I18N.get("LOBBY_DEPOSIT_SCREEN_TITLE"))
    }

    override fun showSearch() {
        addFragment(createSearchFragment())
    }

    override fun showSearch(searchText: String?) {
        addFragment(createSearchFragment(searchText))
    }

    override fun closeCurrentScreen() {
        // Closing the bottom screen does not finish the activity; it shows the main screen
        // instead.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            goToMainScreenFragment()
        }
    }

    override fun enqueueClosingCurrentScreen() {
        // Runs closeCurrentScreen in a coroutine of the lifecycle scope, so it is dropped once the
        // lifecycle is destroyed.
        lifecycleScope.launch { closeCurrentScreen() }
    }

    override fun goToMainScreen() {
        // Only pops back; unlike goToMainScreenFragment, it creates no main screen when popping
        // fails.
        popToMainScreen()
    }

    override fun goToMainScreenFragment() {
        // When popToMainScreen reports success the existing main screen is reused; otherwise Home
        // is highlighted and a new main screen replaces every screen.
        if (popToMainScreen()) return
        highlightMenuItem(Action.Home)
        replaceAllFragments(MainScreenFragment.newInstance())
    }

    override fun showSuccessfulRegistrationMessage() {
        showErrorDialog(I18N.get("LOBBY_REGISTRATION_SUCCESSFUL_MESSAGE"))
    }

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) {
        addFragment(AutoLoginFragment.newInstance(username, password, temptoken, externalToken, extras))
    }

    override fun removeAutoLoginScreen() {
        removeLastTargetFragment(AutoLoginFragment::class.java)
    }

    override fun launchApp(checkMaintenancePage: Boolean) {
        startSplashScreen(checkMaintenancePage)
    }

    override fun navigateToForceUpdateScreen() {
        startForceUpdateScreen()
    }

    override fun navigateToRedirectUrl(url: String) {
        Utils.openUrlWithMode(this, middleLayer.getUrls, url) {
            addFragment(ExternalPageFragment.builderWithBack().withUrl(it).noSearch().build())
        }
    }

    override fun openExternalApp(packageName: String) {
        // Without a launch intent for the package, the package's store page is opened through a
        // market link instead.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            openUrlInBrowser("market://details?id=$packageName")
        }
    }

    override fun handlePromotionClick(promotionItem: PromotionItem) {
        openPromotionDetails(promotionItem)
    }

    override fun openPromotionDetails(promotionItem: PromotionItem) {
        addFragment(MoreInfoFragment.newInstance(promotionItem.id))
    }

    override fun runGame(params: LaunchGameParams) {
        runGameWithParams(params)
    }

    override fun runGame(gameInfo: LobbyGameInfo, gameActivityOptions: Bundle?, analyticsParams: Map<String, String>?, gameTour: GameTourModel?) {
        // Real-mode launch carrying the lobby game; the analytics, tour and options are added only
        // when given.
        val params = LaunchGameParams(gameInfo.id).gameInfo(gameInfo).realMode(true)
        analyticsParams?.let { params.analyticParams(it) }
        params.gameTour = gameTour
        gameActivityOptions?.let { params.options = it }
        runGameWithParams(params)
    }

    override fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams: Map<String, String>?) {
        // Demo launch with the game id only; unlike runGame, the game info itself is not attached.
        val params = LaunchGameParams(gameInfo.id).realMode(false)
        analyticsParams?.let { params.analyticParams(it) }
        options?.let { params.options = it }
        runGameWithParams(params)
    }

    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) {
        showGameDetails(gameInfo, view, null, gameSource)
    }

    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameTour: GameTourModel?, gameSource: String) {
        // The analytics event names the game's type and name before the details screen opens.
        middleLayer.analytics.sendEvent(
            Events.just("game_info_opened")
                .withPlaceholder("{gameType}", gameInfo.gameType)
                .withPlaceholder("{gameName}", gameInfo.name)
        )
        addFragment(GameDetailsFragment.newInstance(gameInfo, gameTour, gameSource))
    }

    override fun startGameTour(gameTour: GameTourModel) {
        middleLayer.gameTour.startGameTour(this, gameTour)
    }

    override fun openGameTour(gameTour: GameTourModel) {
        addFragment(GameTourFragment.newInstance(gameTour))
    }

    override fun openCategory(category: Category, games: ArrayList<LobbyGameInfo>?) {
        openCategory(category)
    }

    override fun openCategory(category: Category) {
        // The middle layer records the category as checked before its screen opens.
        middleLayer.updateCategoryCheckedStateFlow(category.id)
        addFragment(CategoryFragment.newInstance(category.id))
    }

    override fun goToMyGamesFragment(showMenu: Boolean) {
        // My Games replaces the current screen and is highlighted in the menu first.
        highlightMenuItem(Action.OpenMyGames)
        replaceFragment(MyGamesFragment.newInstance(showMenu))
    }

    override fun showMoreAppsScreen() {
        // Opens only when the shown screen is not already More Apps, so the screen is never
        // stacked twice in a row.
        if (supportFragmentManager.findFragmentById(fragmentContainerId) !is MoreAppsFragment) {
            addFragment(MoreAppsFragment.newInstance())
        }
    }

    override fun openUrlWithMode(url: String) {
        Utils.openUrlWithMode(this, middleLayer.getUrls, url) {
            addFragment(ExternalPageFragment.builderWithBack().withUrl(it).noSearch().build())
        }
    }

    override fun openImsPage(urlType: UrlType, title: String?) {
        lifecycleScope.launch(EmptyCoroutineContext) {
            // A null title is passed on as an empty one.
            openImsPage(Dispatchers.IO + Job(), Logger, title ?: "", urlType)
        }
    }

    override fun showGameManagementScreen() {
        addFragment(GameManagementManualFragment.newInstance())
    }

    override fun showAboutScreen() {
        addFragment(AboutFragment.newInstance())
    }

    override fun showLandingPage(landingPageState: LandingPageState) {
        // Only the sports and casino states open a screen; every other state does nothing.
        when (landingPageState) {
            LandingPageState.SPORTS -> openSportsWrapper()
            LandingPageState.CASINO -> goToMainScreenFragment()
            else -> {}
        }
    }

    override fun closeLoginScreen(skipReturnToMainScreen: Boolean) {
        // The last login screen is removed, and the main screen follows unless the caller asks to
        // skip it.
        removeLastTargetFragment(BaseLoginFragment::class.java)
        if (!skipReturnToMainScreen) goToMainScreen()
    }

    override fun closeChangePasswordScreen() {
        // When fingerprint login is offered, the saved fingerprint credentials are cleared as the
        // change-password screen closes.
        if (middleLayer.fingerprintLogin.shouldOfferFingerprint()) {
            middleLayer.fingerprintLogin.clearCredentials()
        }
        removeLastTargetFragment(ChangePasswordFragment::class.java)
    }

    override fun closeForgotPasswordScreen() {
        removeLastTargetFragment(ForgotPasswordFragment::class.java)
    }

    override fun startMainScreen() {
        goToMainScreenFragment()
    }

    override fun showForgotPasswordScreen(gameInfo: GameInfo?, userName: String?) {
        // The licensee setting decides between the web page at the forgot-password URL and the
        // native screen, which gets the game and the user name.
        if (middleLayer.repository.licenseeSettings.isWebForgotPasswordEnabled) {
            Utils.openUrlWithMode(this, middleLayer.getUrls, UrlType.FORGOT.id()) { url ->
                addFragment(
                    ExternalPageFragment.builder()
                        .withTitle(I18N.get("LOBBY_FORGOT_PASSWORD_SCREEN_TITLE"))
                        .withUrl(url)
                        .noLoginButton()
                        .noSubHeader()
                        .noSearch()
                        .build()
                )
            }
        } else {
            addFragment(ForgotPasswordFragment.newInstance(gameInfo, userName))
        }
    }

    override fun showChangePasswordScreen(gameInfo: GameInfo?) {
        val fragment = ChangePasswordFragment.newInstance(gameInfo)
        // The licensee setting decides between a popup and a full screen.
        if (middleLayer.repository.licenseeSettings.isPopupChangePasswordEnabled) {
            addPopupFragment(fragment)
        } else {
            addFragment(fragment)
        }
    }

    override fun showMyAccount(menuItemStyle: MenuItemWrapperStyle?, selectBottomNavigationItem: Boolean) {
        // A logged-out player gets the login instead, which then opens the account through
        // OpenAccount.
        if (!middleLayer.userService.userState.isLoggedIn) {
            showLogin(OpenAccount, selectBottomNavigationItem)
            return
        }
        // The item's own URL wins over the default account URL.
        val url = menuItemStyle?.menuItemWrapperActionData?.url ?: UrlType.MY_ACCOUNT.id()
        Utils.openUrlWithMode(this, middleLayer.getUrls, url, ShowMyAccountCallback(selectBottomNavigationItem, this))
    }

    override fun onFingerprintError() {
        // A failed fingerprint check falls back to the standard login, with nothing queued after
        // it.
        showStandardLogin(None)
    }

    override fun showDetails(game: BingoGameDomain, startedTime: Long, transitionView: View) {
        addFragment(BingoDetailsFragment.newInstance(game, startedTime))
    }

    override fun onReconnectionDialogClose() {
        goToMainScreen()
    }

    /**
     * Messages are processed only while the activity is resumed, and skipMessageWSM gives the
     * opposite answer.
     */
    override fun allowMessageProcessingWSM(canShowInGameBusyState: Boolean): Boolean = resumed

    override fun skipMessageWSM(): Boolean = !resumed

    override fun handleWebViewScheme(url: String) {
        super.handleWebViewScheme(url)
    }

    // endregion

    companion object {
        const val TAG = "MainActivity"

        /**
         * Set by the splash when the licensee asks for the login screen on start.
         */
        const val EXTRA_SHOW_LOGIN = "showLogin"

        /**
         * Set by the lobby (UnifiedLobby.showMainScreen) when a screen above it asks for the main screen.
         */
        const val EXTRA_SHOW_MAIN_SCREEN = "showMainScreen"

        /**
         * gameSource values that analytics receive for launches from deep links and from the menu.
         */
        private const val DEEP_LINK_SOURCE = "deep_link"
        private const val MENU_SOURCE = "menu"
        /**
         * The menu item id that showExternalPage treats as the deposit button.
         */
        private const val DEPOSIT_BUTTON_ID = "deposit_button"
        /**
         * Fragment tags of the error dialog and the game download error dialog.
         */
        private const val ERROR_DIALOG_TAG = "MainActivityError"
        private const val GAME_DOWNLOAD_ERROR_TAG = "GameDownloadError"
    }
}
