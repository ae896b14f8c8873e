/*
 * Defines the web login screen's three-part contract. The Presenter takes page and button events
 * from the View and queries or drives the Model. It then tells the View which URL to load, when to
 * show or hide the retry view, how to move through history and what title to set. The Model
 * supplies the login URL, the cookie-login, cashier and fingerprint flags and the htcmd handler
 * registration.
 */
package com.bralevo.unified.login.weblogin

import com.bralevo.unified.commons.fingerprint.FingerprintPolicy
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.login.BaseLoginContract

interface WebLoginContract {
    interface Model : BaseLoginContract.Model {
        /**
         * Throws when the login URL cannot be fetched.
         */
        suspend fun getUrl(): String

        /**
         * Only ever turns cookie login on; nothing in this contract turns it back off.
         */
        fun applyLoginWithCookies()

        fun isLoginWithCookies(): Boolean

        fun isOpenCashierAfterSignUp(): Boolean

        fun isFingerprintForbidden(): Boolean

        fun isFingerprintAllowed(): Boolean

        fun setFingerprintPolicy(policy: FingerprintPolicy)

        /**
         * Works together with processPendingCommands: the Model implementation forwards both to
         * the same command manager.
         */
        fun setAppInBackground(appInBackground: Boolean)

        fun processPendingCommands()

        fun registerHtcmdCommandHandler(command: String, commandHandler: HtcmdCommandHandler)

        fun unregisterHtcmdCommandHandler(commandHandler: HtcmdCommandHandler)

        fun htcmdTimeoutEnabled(): Boolean
    }

    interface Presenter : BaseLoginContract.Presenter, HeaderContract.Presenter {
        fun onPageLoadingError()

        fun shouldOverrideUrlLoading(url: String): Boolean

        fun onStartLoadingPage(url: String)

        fun onFinishLoadingPage()

        fun onRetryClicked()

        fun onBackNavigation()

        fun onForwardNavigation()

        fun onCloseClicked()

        fun onErrorButtonOkClicked()
    }

    interface View : BaseLoginContract.View {
        fun loadUrl(url: String)

        fun loadUrlInCustomTab(url: String)

        fun showRetryView()

        fun hideRetryView()

        fun goBack()

        fun goForward()

        /**
         * Read-only for callers, so the Presenter can inspect which URL the View currently
         * displays but cannot set it through this property.
         */
        val shownUrl: String

        fun setTitle(title: String?)
    }
}
