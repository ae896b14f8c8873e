/*
 * Presenter for the native login screen. It checks the entered credentials before passing them to
 * the base presenter's doLogin, and starts Facebook login through the middle layer's user service.
 * On each resume it refills the view from stored settings. Every login path turns on the progress
 * indicator first; nothing in this class turns it off.
 */
package com.bralevo.unified.login.nativelogin

import android.app.Activity

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.BaseLoginModel
import com.bralevo.unified.login.BaseLoginPresenter
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.loginpopups.LoginPopupsManager

import kotlinx.coroutines.CoroutineScope

class LoginPresenter(view: LoginContract.View,
                     fingerprintHelper: FingerprintHelper,
                     navigator: BaseLoginContract.Navigator?,
                     private val middleLayer: MiddleLayer,
                     model: BaseLoginModel,
                     loginPopupsManager: LoginPopupsManager,
                     selectBottomNavigationItem: Boolean,
                     private val uiScope: CoroutineScope) : BaseLoginPresenter<LoginContract.View, BaseLoginContract.Navigator, BaseLoginModel>(middleLayer,
                                                                                                                                                fingerprintHelper,
                                                                                                                                                view,
                                                                                                                                                navigator,
                                                                                                                                                model,
                                                                                                                                                loginPopupsManager,
                                                                                                                                                selectBottomNavigationItem,
                                                                                                                                                uiScope), LoginContract.Presenter {


    override fun login(username: String, password: String) {
        // Checks run in order and only the first failure is shown. For example, an empty username
        // with a non-empty password shows only the username error. A password rejected by
        // isPasswordValid gets the generic incorrect-username-or-password text.
        if(username.isEmpty() && password.isEmpty()) {
            view.showLocalError(I18N["LOBBY_ERROR_LOGIN_USER_NAME_AND_PASSWORD_EMPTY"])
        } else if (username.isEmpty()) {
            view.showUserNameError(I18N["LOBBY_ERROR_LOGIN_USER_NAME_EMPTY"])
        } else if (password.isEmpty()) {
            view.showPasswordError(I18N["LOBBY_ERROR_LOGIN_PASSWORD_EMPTY"])
        } else if (!model.isPasswordValid(password)) {
            view.showPasswordError(I18N["LOBBY_LOGIN_INCORRECT_USERNAME_OR_PASSWORD"])
        } else {
            view.setProgressIndicator(true)
            // Passes a new empty HashMap as the third doLogin argument, so this login adds no
            // extra entries.
            doLogin(username, password, HashMap())
        }
    }

    private fun doFacebookLogin(activity: Activity) {
        middleLayer.userService.loginViaFacebook(activity)
    }

    override fun loginViaFbClicked(activity: Activity) {
        view.setProgressIndicator(true)
        doFacebookLogin(activity)
    }

    // Answering yes to the account check follows the same Facebook path as the Facebook button.
    override fun accountCheckYesClicked(activity: Activity) {
        view.setProgressIndicator(true)
        doFacebookLogin(activity)
    }

    override fun accountCheckNoClicked() {
        // Requires a non-null navigator. The !! throws if the presenter was built with null. The
        // current screen closes before registration opens with a null argument.
        navigator!!.closeCurrentScreen()
        navigator!!.showRegistration(null)
    }

    override fun onResume() {
        // After the base resume, the username, remember-me state and Facebook button visibility
        // are reloaded, replacing whatever the view held.
        super.onResume()
        view.setUserName(middleLayer.settings.savedUserName)
        view.setRememberMeOption(middleLayer.settings.isRememberMeEnabled)
        view.setLoginViaFbVisibility(middleLayer.repository.licenseeSettings.isLoginViaFbEnabled)
    }

    override fun rememberMeOptionChanged(checked: Boolean) {
        middleLayer.settings.isRememberMeEnabled = checked
    }
}
