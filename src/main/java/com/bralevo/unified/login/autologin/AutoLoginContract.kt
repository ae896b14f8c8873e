/*
 * Declares the view, presenter, saved model and navigator roles of the auto-login screen. The
 * fragment implements View, builds the Presenter, and feeds it credentials and optional extras
 * before it runs. The presenter can ask the navigator to launch a game, follow a redirect or
 * remove the auto-login screen.
 */
package com.bralevo.unified.login.autologin

import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IPresenter
import com.bralevo.unified.ui.IView

import java.util.HashMap

interface AutoLoginContract {

    interface View : IView {
        fun setProgressIndicator(visible: Boolean)
        fun showTermsAndConditions(termsAndConditionsUrl: String?)
    }

    interface Presenter : IPresenter {
        /**
         * All four credentials are nullable; the fragment's factory variants fill a password or a
         * temp token and leave the others null.
         */
        fun setLoginData(username: String?, password: String?, temptoken: String?, externalToken: String?)
        fun setGameInfo(gameInfo: GameInfo?)
        fun setOpenCashier(openCashier: Boolean)
        fun setRedirectUrl(redirectLocation: String?)
        fun setTokens(customTokens: HashMap<String,String>?)
        fun setTrackRegistration(trackRegistration: Boolean)
        /**
         * The fragment passes true only when the first dialog button (type 0) was pressed.
         */
        fun acceptTermsAndConditions(accepted: Boolean)
    }

    /**
     * The only state kept across recreation; AutoLoginModel implements it and is stored in the
     * fragment's saved instance state.
     */
    interface ViewModel {
        var loginState: LoginState?
    }

    interface Navigator : HeaderContract.Navigator {
        fun runGame(params: LaunchGameParams)
        fun navigateToRedirectUrl(redirectLocation: String)
        fun removeAutoLoginScreen()
    }
}
