/*
 * Picks a web-based or native login screen and sets it up so the app can carry on with what the
 * user asked for once login succeeds. buildAfterLoginAction reduces the caller's game, action and
 * menu inputs to one AfterLoginAction. builder decides between web and native login from licensee
 * settings and cached URLs, and returns a pre-configured builder. newInstance calls builder,
 * applies the after-login action's details to whichever builder came back, then builds the
 * fragment.
 */
package com.bralevo.unified.login

import android.text.TextUtils
import com.bralevo.middle.data.Repository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.MenuItemAction
import com.bralevo.middle.userservice.None
import com.bralevo.middle.userservice.OpenAccount
import com.bralevo.middle.userservice.OpenDeposit
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.login.nativelogin.LoginFragment
import com.bralevo.unified.login.weblogin.WebLoginFragment

object LoginFragmentFactory {

    // Web login is also used when an installer referrer is set and a login URL is cached
    private fun isWebLogin(repository: Repository, getUrls: GetUrls): Boolean {
        // Every link in the referrer chain must be non-null and non-empty, so a missing installer
        // config, or a missing or empty cached login URL, makes this false.
        val isIframeLogin = repository.installerConfig?.data?.cRefferer?.isNotEmpty() == true && !TextUtils.isEmpty(getUrls.getUrlFromCache(UrlType.LOGIN.id()))
        // The licensee flag decides on its own: when it is true, web login is used whatever the
        // referrer state.
        return repository.licenseeSettings.isWebLoginEnabled || isIframeLogin
    }

    fun buildAfterLoginAction(
        action: Action?,
        gameInfo: GameInfo?,
        gameTour: GameTourModel?,
        menuItemStyle: MenuItemWrapperStyle?,
        analyticsParams: Map<String, String>?
    ): AfterLoginAction {
        val menuItemId = menuItemStyle?.id
        // Branches are tested in order, so a non-null gameInfo wins over everything else. For
        // example, gameInfo together with Action.OpenCashier yields LaunchGame, not OpenDeposit. A
        // null analyticsParams becomes an empty map.
        return when {
            gameInfo != null -> LaunchGame(gameInfo, analyticsParams ?: emptyMap(), gameTour)
            action == Action.OpenAccount -> OpenAccount
            action == Action.OpenCashier -> OpenDeposit
            // A menu item is used only when neither account nor cashier matched; if nothing
            // matches, the result is None.
            menuItemId != null -> MenuItemAction(menuItemId)
            else -> None
        }
    }

    /**
     * Both builders always hide the login button. The web builder always hides search, while the
     * native builder hides search only with extraButtons. The wildcard return type lets callers
     * receive either builder type.
     */
    fun builder(repository: Repository, getUrls: GetUrls, extraButtons: Boolean = false): BaseLoginFragment.Builder<out BaseLoginFragment<out BaseLoginContract.Presenter, BaseLoginContract.LandingPageNavigator>> {
        return if (isWebLogin(repository, getUrls)) {
            WebLoginFragment.builder()
                .apply {
                    noLoginButton()
                    noSearch()
                    if (extraButtons) {
                        blockBackButton()
                        blockMenu()
                    }
                }
        } else {
            LoginFragment.builder()
                .apply {
                    noLoginButton()
                    if (extraButtons) {
                        noSearch()
                        blockBackButton()
                        blockMenu()
                    }
                }
        }
    }

    fun newInstance(
        repository: Repository,
        getUrls: GetUrls,
        selectBottomNavigationItem: Boolean = false,
        action: AfterLoginAction?,
        exitAction: Action?
    ): BaseLoginFragment<*, *> {
        // builder is called with extraButtons left false, so back and menu are never blocked here.
        // The when dispatches on the concrete builder type because the with… methods belong to
        // each subclass. Any other builder type is built without the after-login details.
        return when (val builder = builder(repository, getUrls)) {
            is WebLoginFragment.Builder -> builder.apply {
                withSelectBottomNavigationItem(selectBottomNavigationItem)
                withExitAction(exitAction)
                withAfterLoginAction(action)
                withBack()
                noSearch()
            }
                .apply {
                    // At most one branch runs. A game launch sets the game, tour and analytics but
                    // no menu. Account, cashier and menu-item targets also call withMenu. A null
                    // or None action adds nothing beyond the settings above.
                    when {
                        action is LaunchGame -> {
                            withGameInfo(action.gameInfo)
                            withGameTour(action.gameTour)
                            withAnalyticsParams(action.analyticParams)
                        }
                        action == OpenAccount -> {
                            showMyAccount()
                            withMenu()
                        }
                        action == OpenDeposit -> {
                            showCashier()
                            withMenu()
                        }
                        action is MenuItemAction -> {
                            withMenuItem(action.menuItemId)
                            withMenu()
                        }
                    }
                }
                .build()
            is LoginFragment.Builder -> builder.apply {
                withSelectBottomNavigationItem(selectBottomNavigationItem)
                withExitAction(exitAction)
                withAfterLoginAction(action)
                withBack()
                noSearch()
            }
                .apply {
                    when {
                        action is LaunchGame -> {
                            withGameInfo(action.gameInfo)
                            withGameTour(action.gameTour)
                            withAnalyticsParams(action.analyticParams)
                        }
                        action == OpenAccount -> {
                            showMyAccount()
                            withMenu()
                        }
                        action == OpenDeposit -> {
                            showCashier()
                            withMenu()
                        }
                        action is MenuItemAction -> {
                            withMenuItem(action.menuItemId)
                            withMenu()
                        }
                    }
                }
                .build()
            else -> builder.build()
        }
    }
}
