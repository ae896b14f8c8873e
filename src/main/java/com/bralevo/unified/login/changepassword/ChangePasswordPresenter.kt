/*
 * Runs the change-password screen by checking the three inputs locally and then asking the user
 * service to change the password. Login events collected from onResume pass through setState,
 * which records the last one and updates the view. After a LoggedIn event, back presses are
 * ignored. Confirming the success message hands the last event to the popups manager. Its
 * shown-popup flow, collected from onStart, launches the game and closes the screen once the user
 * is logged in.
 */
package com.bralevo.unified.login.changepassword

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.header.HeaderPresenter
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

class ChangePasswordPresenter(
    view: ChangePasswordContract.View,
    navigator: BaseLoginContract.Navigator,
    private val middleLayer: MiddleLayer,
    private val gameInfo: GameInfo?,
    private val loginPopupsManager: LoginPopupsManager,
    private val uiScope: CoroutineScope
) : HeaderPresenter<ChangePasswordContract.View, BaseLoginContract.Navigator>(view, navigator),
    ChangePasswordContract.Presenter {

    /**
     * Set by every event in setState and read only by successMessageOkClick, which needs at least
     * one event to have arrived.
     */
    private var lastLoginEvent: LoginEvent? = null
    /**
     * Becomes true on the first LoggedIn event and is never reset, so backButtonClicked ignores
     * every later press.
     */
    private var isPasswordChanged = false

    private var loginEventJob: Job? = null
    private var loginPopupsJob: Job? = null

    private fun setState(loginEvent: LoginEvent) {
        lastLoginEvent = loginEvent
        // Loading is the only state that turns the progress indicator on here, and no branch turns
        // it off; states not listed are ignored.
        when (loginEvent.loginState) {
            LoginState.Loading -> view.setProgressIndicator(true)
            LoginState.LoggedIn -> {
                isPasswordChanged = true
                view.showSuccessMessage(I18N.get("LOBBY_CHANGE_PASSWORD_SUCCESS"))
            }
            // The event's data is passed to the view as the terms url.
            LoginState.ShowTermsAndConditions -> view.showTermsAndConditions(loginEvent.data)
            LoginState.Error -> view.showError(I18N.get("LOBBY_FORGOT_PASSWORD_SERVER_ERROR"))
            else -> {}
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun backButtonClicked() {
        when {
            isPasswordChanged -> return
            else -> super.backButtonClicked()
        }
    }

    override fun acceptTermsAndConditions(accept: Boolean) {
        // Accepting calls the service and keeps progress shown until the next event arrives;
        // declining only hides progress.
        if (accept) {
            middleLayer.userService.acceptTermsAndConditions()
            view.setProgressIndicator(true)
        } else {
            view.setProgressIndicator(false)
        }
    }

    override fun onResume() {
        // Each onResume calls launchIn again and starts a new collector in uiScope; the earlier
        // collector is cancelled first.
        loginEventJob?.cancel()
        loginEventJob = middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach { setState(loginEvent = it) }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    override fun onStart() {
        super.onStart()
        loginPopupsJob?.cancel()
        loginPopupsJob = loginPopupsManager.loginPopupsShown()
            .flowOn(Dispatchers.IO)
            .onEach {
                // This check runs for each shown popup, and nothing happens while the user is
                // still logged out.
                if (middleLayer.userService.userState.isLoggedIn) {
                    gameInfo?.let {
                        navigator?.runGame(
                            LaunchGameParams(gameId = gameInfo.id)
                        )
                    }
                    // Runs after the game launch request, and also when gameInfo is null.
                    navigator?.closeChangePasswordScreen()
                }
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    override fun submitNewPassword(oldPassword: String, newPassword: String, reEnterNewPassword: String) {
        // Checks run in order and only the first failing one is reported, so an empty old password
        // with mismatched new ones shows only the old-password error; the comparison is exact, so
        // trailing spaces count.
        when {
            oldPassword.isEmpty() -> view.showOldPasswordError(I18N.get("LOBBY_CHANGE_PASSWORD_ALL_FIELDS_EMPTY"))
            newPassword.isEmpty() -> view.showNewPasswordError(I18N.get("LOBBY_CHANGE_PASSWORD_NEW_PASSWORD_EMPTY"))
            reEnterNewPassword.isEmpty() -> view.showReEnterNewPasswordError(I18N.get("LOBBY_CHANGE_PASSWORD_RE_PASSWORD_EMPTY"))
            newPassword != reEnterNewPassword -> view.showError(I18N.get("LOBBY_CHANGE_PASSWORD_PASSWORDS_NOT_EQUAL"))
            else -> {
                view.setProgressIndicator(true)
                middleLayer.userService.changePassword(oldPassword, newPassword)
            }
        }
    }

    override fun successMessageOkClick() {
        // Hands the recorded event to the popups manager; the !! throws if no event has been
        // received yet.
        loginPopupsManager.processLogin(lastLoginEvent!!)
    }
}
