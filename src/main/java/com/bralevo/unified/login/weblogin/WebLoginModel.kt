/*
 * Implements the web login model on top of BaseLoginModel. It adds a GetUrls lookup, licensee
 * settings from MiddleLayer and the htcmd command handling of UnifiedWebViewClient. getUrl checks
 * connectivity first and then fetches the login URL inside a retry wrapper, with each attempt
 * bounded by a ten-second timeout. The other methods hold flags or forward calls to the web view
 * client and its command manager. Cookie login and fingerprint policy are kept only in this
 * instance's fields, so they start as false and null.
 */
package com.bralevo.unified.login.weblogin

import android.content.Context
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.fingerprint.FingerprintPolicy
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.utils.corouatines.withRetry
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.login.BaseLoginModel
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit

class WebLoginModel(
        private val context: Context,
        private val middleLayer: MiddleLayer,
        private val webViewClient: UnifiedWebViewClient,
        private val getUrls: GetUrls,
        gameInfo: GameInfo?,
        action: Action?,
        menuItemStyle: MenuItemWrapperStyle?,
        stayOnPageAfterLogin: Boolean,
        analyticsParams: Map<String, String>?,
        gameTour: GameTourModel?
) : BaseLoginModel(context, gameInfo, action, menuItemStyle, stayOnPageAfterLogin, analyticsParams, gameTour),
        WebLoginContract.Model {

    private var loginWithCookies = false

    /**
     * Stays null until setFingerprintPolicy is called; while it is null, both
     * isFingerprintForbidden and isFingerprintAllowed return false.
     */
    private var fingerprintPolicy: FingerprintPolicy? = null

    override suspend fun getUrl(): String {
        // Throws NO_CONNECTION before any network attempt, so the retry block is skipped entirely
        // when the device is offline.
        if (!AndroidUtils.hasConnection(context)) {
            throw GetUrls.GetUrlsException(GetUrls.Error.NO_CONNECTION, UrlType.LOGIN.id())
        }
        return withRetry {
            // TimeUnit converts 10 seconds to 10000 ms; because the timeout sits inside withRetry,
            // the limit applies to each attempt, not to the whole sequence.
            withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                getUrls.getUrl(UrlType.LOGIN.id())
            }
        }
    }

    override fun applyLoginWithCookies() {
        setLoginWithCookies(true)
    }

    /**
     * Public beyond the contract, so holders of the concrete type can also clear the flag, while
     * applyLoginWithCookies can only set it.
     */
    fun setLoginWithCookies(isLoginWithCookies: Boolean) {
        loginWithCookies = isLoginWithCookies
    }

    override fun isLoginWithCookies() = loginWithCookies

    override fun isOpenCashierAfterSignUp(): Boolean {
        return middleLayer.repository.licenseeSettings.isOpenCashierAfterSignUp
    }

    override fun isFingerprintForbidden(): Boolean = fingerprintPolicy == FingerprintPolicy.FORBIDDEN

    override fun isFingerprintAllowed(): Boolean = fingerprintPolicy == FingerprintPolicy.ALLOWED

    override fun setFingerprintPolicy(policy: FingerprintPolicy) {
        fingerprintPolicy = policy
    }

    override fun setAppInBackground(appInBackground: Boolean) {
        webViewClient.commandManager.setAppInBackground(appInBackground)
    }

    override fun processPendingCommands() {
        webViewClient.commandManager.processPendingCommands()
    }

    override fun registerHtcmdCommandHandler(command: String, commandHandler: HtcmdCommandHandler) {
        webViewClient.registerHtcmdCommandHandler(command, commandHandler)
    }

    override fun unregisterHtcmdCommandHandler(commandHandler: HtcmdCommandHandler) {
        webViewClient.unregisterHtcmdCommandHandler(commandHandler)
    }

    override fun htcmdTimeoutEnabled(): Boolean {
        // Comes from a boolean resource, so the value is fixed per resource configuration rather
        // than changed at runtime.
        return context.resources.getBoolean(com.bralevo.unified.R.bool.htcmd_timeout_enabled)
    }
}
