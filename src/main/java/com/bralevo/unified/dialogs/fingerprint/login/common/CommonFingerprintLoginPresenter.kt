/*
 * Drives a fingerprint login dialog: a successful scan logs in through the user service, using the
 * stored login name and the scan result as the password. Every onResume cancels the previous
 * collectors and re-subscribes to login events and to two login-popup flows, all collected on
 * uiScope and tracked in subscriptionJobs. Login events update the view or navigator. When the
 * popups have been shown and the user is logged in, the after-login action runs, an analytics
 * event is sent, and the dialog and login screen close. A blocked, cancelled or unexpected
 * fingerprint result falls back to the standard login screen.
 */
package com.bralevo.unified.dialogs.fingerprint.login.common

import android.os.Handler
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.MenuItemAction
import com.bralevo.middle.userservice.OpenAccount
import com.bralevo.middle.userservice.OpenDeposit
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogPresenter
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class CommonFingerprintLoginPresenter(
    override val view: CommonFingerprintLoginContract.View,
    model: BaseFingerprintLoginDialogContract.Model,
    private val navigator: BaseLoginContract.Navigator?,
    private val afterLoginAction: AfterLoginAction?,
    private val middleLayer: IMiddleLayer,
    private val loginPopupsManager: LoginPopupsManager,
    private val selectBottomNavigationItem: Boolean,
    uiScope: CoroutineScope
) : BaseFingerprintLoginDialogPresenter(
    middleLayer.fingerprintManager,
    middleLayer.fingerprintLogin,
    view,
    model,
    uiScope
), CommonFingerprintLoginContract.Presenter {

    /**
     * Keeps the collector jobs started in onResume so the next onResume can cancel them first;
     * otherwise repeated resumes would stack collectors and handle each event more than once.
     */
    private val subscriptionJobs = mutableListOf<Job>()

    private fun login(login: String, password: String) {
        middleLayer.userService.login(login, password, HashMap())
    }

    /**
     * With no arguments the defaults give forbidBrokenGameDialog false and forbidKRiseDialog true,
     * because the second defaults to the inverse of the first; the popup path passes true for
     * both.
     */
    private fun performAfterLoginAction(
        forbidBrokenGameDialog: Boolean = false,
        forbidKRiseDialog: Boolean = !forbidBrokenGameDialog
    ) {
        afterLoginAction?.let {
            when (it) {
                is OpenAccount -> navigator?.showMyAccount()
                is OpenDeposit -> navigator?.showDeposit()
                is LaunchGame -> {
                    // A game tour takes precedence over launching the game; runGame is reached
                    // through the elvis branch when gameTour is null.
                    it.gameTour?.let {
                        navigator?.startGameTour(it)
                    } ?: navigator?.runGame(
                        LaunchGameParams(
                            gameId = it.gameInfo.id,
                            forbidBrokenGameDialog = forbidBrokenGameDialog,
                            forbidKRiseDialog = forbidKRiseDialog,
                            analyticParams = it.analyticParams.orEmpty()
                        )
                    )
                }
                is MenuItemAction -> {
                    // If the lobby menu style or the item with this id is absent, the lookup
                    // yields null and no menu action is fired.
                    val menuStyle =
                        middleLayer.repository.menuConfig.lobbyMenuStyle?.getMenuItemStyleById(it.menuItemId)
                    menuStyle?.let {
                        navigator?.fireMenuAction(menuStyle)
                    }
                }
                else -> {
                    // Any action type not matched above shows the share dialog.
                    navigator?.showShareDialog()
                }
            }
        }

        // The analytics event and the closing steps below run even when afterLoginAction is null.
        val event = Events.just("touch_id_login")
        event.addField("screenName", "Home Screen")
        middleLayer.analytics.sendEvent(event)

        view.close()
        navigator?.closeLoginScreen(true)
        navigator?.showBonusMessages()
    }

    private fun processLoginEvent(loginEvent: LoginEvent) {
        when (loginEvent.loginState) {
            LoginState.LoggedIn -> {
                // LoggedIn does not close the dialog here; the popups manager takes the event, and
                // closing happens once loginPopupsShown emits and performAfterLoginAction runs.
                fingerprintLogin.updateUserInfoString()
                loginPopupsManager.processLogin(loginEvent)
            }
            LoginState.Loading -> {
                // nothing to do while loading
            }
            LoginState.Error -> {
                view.showError(loginEvent.data)
            }
            LoginState.ShowTermsAndConditions -> {
                view.showTermsAndConditions(loginEvent.data)
            }
            LoginState.NeedToResetPassword -> {
                // Game info is passed only when the pending action is LaunchGame; otherwise it is
                // null.
                navigator?.showChangePasswordScreen((afterLoginAction as? LaunchGame)?.gameInfo)
            }
            LoginState.LoggedOut -> {
                view.close()
            }
            LoginState.ForceUpdate -> {
                navigator?.navigateToForceUpdateScreen()
            }
            LoginState.GamStopSelfExcluded -> {
                view.showError(loginEvent.data)
            }
            else -> {
                view.close()
            }
        }
    }

    /**
     * flowOn moves only the upstream to IO, so processLoginEvent runs on uiScope's dispatcher.
     * Because catch sits after onEach, an exception thrown by the handler is logged and ends this
     * collection.
     */
    private fun subscribeToLoginEvents(): Job = middleLayer.userService.loginEventFlow
        .flowOn(Dispatchers.IO)
        .onEach(::processLoginEvent)
        .onCompletion { }
        .catch { Logger.e(it) }
        .launchIn(uiScope)

    private fun subscribeToLoginPopupsEvents() {
        subscriptionJobs += loginPopupsManager.launchGameListener()
            .flowOn(Dispatchers.IO)
            .onEach {
                view.close()
                // Analytics params are copied into a mutable map, starting from the pending
                // LaunchGame params or from an empty map, before the game source is added.
                navigator?.runGame(
                    LaunchGameParams(
                        gameId = it.first,
                        analyticsParams = (afterLoginAction as? LaunchGame)?.analyticParams.orEmpty()
                            .toMutableMap().apply {
                                // The pair's first value is the game id and its second is the
                                // source stored under this key.
                                put("{game_source}", it.second)
                            }
                    )
                )
                navigator?.closeLoginScreen()
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)

        subscriptionJobs += loginPopupsManager.loginPopupsShown()
            .flowOn(Dispatchers.IO)
            .onEach {
                // An emission while the user is logged out is ignored, leaving the dialog open.
                if (middleLayer.userService.userState.isLoggedIn)
                    performAfterLoginAction(
                        forbidBrokenGameDialog = true,
                        forbidKRiseDialog = true
                    )
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    /**
     * Declining the terms closes the dialog and forces a logout instead of finishing the login.
     */
    override fun acceptTermsAndConditions(accept: Boolean) {
        if (accept)
            middleLayer.userService.acceptTermsAndConditions()
        else {
            view.close()
            middleLayer.userService.forceLogout()
        }
    }

    override fun onCancelClick() {
    }

    override fun onErrorButtonOkClicked() {
        view.close()
        navigator?.onFingerprintError()
    }

    override fun onFingerprintBlocked() {
        view.close()
        navigator?.showStandardLogin(afterLoginAction, selectBottomNavigationItem)
    }

    override fun onFingerprintCancel() {
        view.close()
        navigator?.showStandardLogin(afterLoginAction, selectBottomNavigationItem)
    }

    /**
     * The fingerprint result serves as the password for the stored login name.
     */
    override fun onFingerprintSuccess(result: String) = login(middleLayer.fingerprintLogin.loginName(), result)

    override fun onFingerprintUnexpectedResult() {
        // Stored fingerprint credentials are cleared before falling back to standard login.
        middleLayer.fingerprintLogin.clearCredentials()
        view.close()
        navigator?.showStandardLogin(afterLoginAction, selectBottomNavigationItem)
    }

    /**
     * Subscriptions are started on every resume; earlier jobs are cancelled first.
     */
    override fun onResume() {
        super.onResume()
        // Cancels and forgets the old jobs before new ones are launched.
        subscriptionJobs.forEach { it.cancel() }
        subscriptionJobs.clear()
        subscribeToLoginPopupsEvents()
        subscriptionJobs += subscribeToLoginEvents()

        if (middleLayer.userService.userState.isLoggedIn) {
            // already logged in: replay the latest login event
            Handler().post {
                processLoginEvent(middleLayer.userService.latestLoginEvent)
            }
        }
    }

    override fun onShowStandardLoginClick() {
        navigator?.showStandardLogin(afterLoginAction, selectBottomNavigationItem)
    }

}
