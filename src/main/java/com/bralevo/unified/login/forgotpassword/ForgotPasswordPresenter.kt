/*
 * Backs the forgot-password and restore-username screen by checking form input and calling the
 * user service. Each submit method checks its fields in order and shows only the first error on
 * the view; otherwise it turns on the progress indicator and calls the service. The password-reset
 * result comes back later through loginEventFlow, which is collected only between onResume and
 * onPause and passed to setState. Username restore instead runs in a coroutine on uiScope and
 * reports success or failure to the view itself.
 */
package com.bralevo.unified.login.forgotpassword

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.CredentialPolicy
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ForgotPasswordPresenter(
    view: ForgotPasswordContract.View,
    navigator: BaseLoginContract.Navigator?,
    private val middleLayer: MiddleLayer,
    private val gameInfo: GameInfo?,
    private val uiScope: CoroutineScope
) : HeaderPresenter<ForgotPasswordContract.View, BaseLoginContract.Navigator>(view, navigator), ForgotPasswordContract.Presenter {

    companion object {
        private const val REGEX_VALID_EMAIL = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    }

    private val credentialPolicy = CredentialPolicy()

    /**
     * Only Loading, Error and ForgotPasswordSuccessResponse change the screen, and every other
     * state is ignored; a null or empty error text falls back to the generic server error message.
     */
    private fun setState(loginEvent: LoginEvent) {
        when(loginEvent.loginState) {
            LoginState.Loading -> view.setProgressIndicator(true)
            LoginState.Error -> {
                if(!TextUtils.isEmpty(loginEvent.data)) {
                    view.showError(loginEvent.data)
                } else {
                    view.showError(I18N.get("LOBBY_FORGOT_PASSWORD_SERVER_ERROR"))
                }
            }
            LoginState.ForgotPasswordSuccessResponse -> {
                // The forgot-password screen is closed before the change-password screen opens,
                // which is passed gameInfo even when it is null.
                navigator?.closeForgotPasswordScreen()
                navigator?.showChangePasswordScreen(gameInfo)
            }
            else -> {}
        }
    }

    /**
     * Set in onResume and cancelled in onPause.
     */
    private var loginEventJob: Job? = null

    override fun onResume() {
        // One collector while the screen is resumed, so each event reaches setState once.
        loginEventJob = middleLayer.userService.loginEventFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                setState(it)
            }.onCompletion {}
            .catch {
                Logger.e(it)
            }.launchIn(uiScope)
    }

    override fun onPause() {
        // The null-safe call covers onPause running before any onResume.
        loginEventJob?.cancelSafely()
    }

    override fun sendRestoreUsernameDetails(dateOfBirth: String, email: String) {
        val mLicenseeSettings = middleLayer.repository.licenseeSettings
        // Email is always required, but date of birth is required only when the licensee's
        // restore-username setting asks for it.
        val isDobRequiredForRegistration = mLicenseeSettings.restoreUsername.isBirthdayRequired
        if (email.isEmpty()){
            view.showRestoreUsernameEmailError(I18N.get("LOBBY_FORGOT_PASSWORD_EMAIL_EMPTY"))
        } else if (dateOfBirth.isEmpty() && isDobRequiredForRegistration) {
            view.showRestoreUsernameDateOfBirthError(I18N.get("LOBBY_FORGOT_PASSWORD_DATE_OF_BIRTH_EMPTY"))
        }else{
            view.setProgressIndicator(true)
            // This context has its own Job, so the IO block is not a child of the uiScope
            // coroutine.
            val scopeCoRoutineContext = Dispatchers.IO + Job()
            uiScope.launch {
                try {
                    withContext(scopeCoRoutineContext){
                        middleLayer.userService.restoreUsername(dateOfBirth,email)
                    }
                    // This runs only if restoreUsername returned without throwing.
                    view.showRestoreUsernameSuccess(I18N.get("LOBBY_RESTORE_USERNAME_SUCCESS_MESSAGE"))
                }catch (ex: Throwable){
                    when(ex){
                        is CancellationException -> {
                            // Cancellation is wrapped and rethrown so it does not reach the error
                            // message.
                            throw CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex)
                        }
                        else -> {
                            view.showRestoreUsernameError(I18N.get("LOBBY_RESTORE_USERNAME_ERROR_MESSAGE"))
                        }
                    }
                }
            }
        }
    }

    override fun submitUserDetails(userName: String, dateOfBirth: String, email: String) {
        // Only the first failing check is reported, so with both username and email empty the view
        // shows just the username error.
        if (userName.isEmpty()) {
            view.showUserNameError(I18N.get("LOBBY_ERROR_LOGIN_USER_NAME_EMPTY"))
        } else if (dateOfBirth.isEmpty()) {
            view.showDateOfBirthError(I18N.get("LOBBY_FORGOT_PASSWORD_DATE_OF_BIRTH_EMPTY"))
        } else if (email.isEmpty()) {
            view.showEmailError(I18N.get("LOBBY_FORGOT_PASSWORD_EMAIL_EMPTY"))
        } else if (!REGEX_VALID_EMAIL.toRegex().matches(email)) {
            view.showEmailError(I18N.get("LOBBY_FORGOT_PASSWORD_EMAIL_NOT_VALID"))
        } else {
            view.setProgressIndicator(true)
            // The username is converted with the environment config before sending, and the
            // outcome arrives through loginEventFlow rather than here.
            middleLayer.userService.forgotPassword(
                credentialPolicy.convertUsername(userName, middleLayer.repository.licenseeEnvironmentConfig),
                dateOfBirth,
                email
            )
        }
    }

    override fun successMessageOkClick() {
        navigator?.closeCurrentScreen()
    }

}
