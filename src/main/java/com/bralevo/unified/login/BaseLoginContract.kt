/*
 * Declares, without implementation, the parts of a login screen, nested in one holder class: a
 * view, a presenter, navigators and a model. The view shows progress, errors and fingerprint
 * dialogs. The presenter starts login by password, external token, temporary token or cookies,
 * each with a map of custom tokens. The navigators move between screens, and the model keeps
 * validation and post-login state.
 */
package com.bralevo.unified.login

import com.bralevo.middle.features.landingpage.LandingPageState
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.unified.common.LockBackButtonInterface
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.ui.IView

class BaseLoginContract {

    interface View : IView {
        fun setProgressIndicator(active: Boolean)
        fun showLocalError(message: String)
        fun showNameVerificationFailDialog()
        fun showWebFingerprintLoginDialog()
        fun showError(errorMessage: String)
        fun enableAnimation(enable: Boolean)
        fun close()
        fun showTermsAndConditions(url: String)
        fun clearPassword()
        fun showSetupFingerprintDialog()
        fun showGamStopSelfExcludedDialog(errorMessage: String)
        fun showFingerprintEnabledDialog(isEnabled: Boolean)
        fun dismissFingerprintDialog()
        fun scrollContentUp()
    }

    /**
     * An implementer must also meet the header presenter, fingerprint navigator and back-button
     * lock contracts; onLoginProcessed is marked override, so it restates a member inherited from
     * one of them.
     */
    interface Presenter : HeaderContract.Presenter, FingerprintHelper.Navigator, LockBackButtonInterface {
        fun subscribeToLoginEvents()

        override fun onLoginProcessed(loginEvent: LoginEvent)

        fun forgotPasswordButtonClicked(userName: String)

        fun registrationButtonClicked()

        fun doLogin(username: String, password: String, customTokens: Map<String, String>)

        fun doLoginByExternalToken(username: String, token: String, customTokens: Map<String, String>)

        fun doLoginByTempToken(username: String, token: String, customTokens: Map<String, String>)

        fun acceptTermsAndConditions(isAccepted: Boolean)

        fun doLoginByCookies(username: String, customTokens: Map<String, String>)
    }

    interface Navigator : HeaderContract.Navigator, LockBackButtonInterface {
        fun handleWebViewScheme(schemeData: String)
        /**
         * Callers that leave out skipReturnToMainScreen pass false.
         */
        fun closeLoginScreen(skipReturnToMainScreen: Boolean = false)
        fun closeChangePasswordScreen()
        fun closeForgotPasswordScreen()
        fun startMainScreen()
        fun showForgotPasswordScreen(gameInfo: GameInfo?, userName: String?)
        fun showChangePasswordScreen(gameInfo: GameInfo?)
        fun showShareDialog()
        fun fireMenuAction(menuItemWrapper: MenuItemWrapperStyle)
        /**
         * Both parameters are optional, so a bare showMyAccount() call passes a null style and
         * false.
         */
        fun showMyAccount(menuItemStyle: MenuItemWrapperStyle? = null, selectBottomNavigationItem: Boolean = false)
        fun runGame(launchGameParams: LaunchGameParams)
        fun onFingerprintError()
        fun startGameTour(gameTour: GameTourModel)
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun showBonusMessages() {}
    }

    /**
     * Only this subtype can show a landing page; code holding a plain Navigator cannot call
     * showLandingPage.
     */
    interface LandingPageNavigator : Navigator {
        fun showLandingPage(landingPageState: LandingPageState)
    }

    interface Model {
        fun isPasswordValid(password: String): Boolean
        /**
         * Writes the flag that stayOnPageAfterLogin reads back.
         */
        fun setStayOnPageAfterLogin(stayOnPage: Boolean)
        fun stayOnPageAfterLogin(): Boolean
        /**
         * This property and the four after it are nullable, so callers must handle a model with
         * none of them set.
         */
        val gameTour: GameTourModel?
        val menuItemStyle: MenuItemWrapperStyle?
        val action: Action?
        val game: GameInfo?
        val analyticsParams: Map<String, String>?
    }
}
