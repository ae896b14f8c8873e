/*
 * Connects a web login page to the native fingerprint store. Page commands arrive as Htcmd actions
 * and update FingerprintLogin. Replies go back to the page as javascript: URLs built by
 * BiometricsHandler, and dialog callbacks reply the same way. processLogin chooses between
 * offering setup, starting the credential round trip and finishing. Finishing is signalled by
 * emitting true on fingerprintSetupSubject. fingerprintModel carries the login and the dialog
 * flags between these steps: processLogin stores the login that enableBiometrics later saves with
 * the pin.
 */
package com.bralevo.unified.login.fingerprint.web

import android.webkit.URLUtil
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.cookie.CookiesImpl
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.login.fingerprint.Accepted
import com.bralevo.unified.login.fingerprint.Denied
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.fingerprint.NotNow
import com.bralevo.unified.login.fingerprint.OfferFingerprintResult
import com.bralevo.unified.login.weblogin.WebLoginContract
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebFingerprintHelperImpl(
    private val fingerprintLogin: FingerprintLogin,
    private val fingerprintModel: FingerprintHelper.Model,
    private val webLoginView: WebLoginContract.View,
    private val webLoginModel: WebLoginContract.Model,
    private val cookies: Cookies,
    private val settings: Settings
): WebFingerprintHelper {

    private var navigator: FingerprintHelper.Navigator? = null
    override val fingerprintSetupSubject = MutableSharedFlow<Boolean>()

    /**
     * Set Navigator with appropriated navigation methods for handled screen.
     */
    override fun injectNavigator(navigator: FingerprintHelper.Navigator) {
        this.navigator = navigator
    }

    override val model: FingerprintHelper.Model
        get() = fingerprintModel

    override fun onAuthenticationCommand(htcmd: Htcmd) {

        (cookies as CookiesImpl).printFingerprintCookies()

        // The when has no else branch, so an action not listed here is ignored.
        when (htcmd.action) {
            "enableBiometrics" -> {
                // Pairs the login stored by processLogin with the pin sent by the page, then tells
                // the page that enabling succeeded.
                fingerprintLogin.saveCredentials(fingerprintModel.login, htcmd.params["pin"]!!)
                webLoginView.loadUrl(BiometricsHandler.biometricsEnabled(true))
            }
            "biometricsEnabled" -> {
                // Any value other than exactly "true", including a missing param, counts as
                // declined.
                val accepted = htcmd.params["success"] == "true"

                if (!accepted) {
                    // On decline, the pin saved by an earlier enableBiometrics command is dropped.
                    fingerprintLogin.clearCredentials()
                }

                fingerprintLogin.setFingerprintEnabled(accepted)

                // The cancel and blocked callbacks clear this flag, so after them setup finishes
                // without the enabled dialog.
                if (fingerprintModel.showEnabledDialog) {
                    webLoginView.showFingerprintEnabledDialog(accepted)
                } else {
                    fingerprintSetupSubject.onNext(true)
                }
            }
            "reset" -> {
                // Reset clears the dialog, setup, state and cookies but does not emit on
                // fingerprintSetupSubject.
                webLoginView.dismissFingerprintDialog()
                fingerprintLogin.resetFingerprintSetUp()
                fingerprintLogin.resetFingerprintState()
                fingerprintLogin.removeLoginCookies()
            }
            "processBiometricAuthentication" -> {
                // When fingerprint login is not due, the page gets no reply to this command.
                if (fingerprintLogin.shouldLoginWithFingerprint()) {
                    webLoginView.showWebFingerprintLoginDialog()
                }
            }

        }
    }

    override fun onCancelFingerprintClicked() {
        fingerprintModel.showEnabledDialog = false
        sendBiometricsError()
    }

    override fun onFingerprintBlocked() {
        fingerprintModel.showEnabledDialog = false
        sendBiometricsError()
    }

    /**
     * The fingerprint dialog's result is sent to the page as the pin, together with the stored
     * login name.
     */
    override fun onFingerprintSuccess(result: String) {
        webLoginView.loadUrl(BiometricsHandler.processBiometricAuthSuccess(result, fingerprintLogin.loginName()))
    }

    override fun onFingerprintCancel() {
        onCancelFingerprintClicked()
    }

    /**
     * Clears the credentials first, then continues the same way as a blocked fingerprint.
     */
    override fun onFingerprintUnexpectedResult() {
        fingerprintLogin.clearCredentials()
        onFingerprintBlocked()
    }

    /**
     * Handle fingerprint offer dialog result.
     */
    override fun onOfferFingerprintResult(result: OfferFingerprintResult) {

        when (result) {
            Accepted -> {
                // Accepting does not finish setup here. Setup finishes only when the page answers
                // with a biometricsEnabled command.
                webLoginView.loadUrl(BiometricsHandler.biometricsAccepted())
            }
            Denied -> {
                fingerprintLogin.setFingerprintEnabled(false)
                fingerprintSetupSubject.onNext(true)
                removeLoginCookies()
            }
            NotNow -> {
                fingerprintLogin.onFingerprintNotNowAnswered()
                fingerprintSetupSubject.onNext(true)
                removeLoginCookies()
            }
        }

        // Set for every result, including NotNow.
        settings.isFingerprintOfferDialogShown = true
    }

    override fun onSetupDialogContinueClick() {
        fingerprintSetupSubject.onNext(true)
    }

    override fun onShowStandardLoginClicked() {
        sendBiometricsError()
    }

    override fun onStart() {
        if (fingerprintModel.showLoadingView) {
            webLoginView.setProgressIndicator(true)
        }
    }

    override suspend fun onWebLoginLoadUrl(loginUrl: String) {
        // Unconfined starts on the calling thread, and nothing in this block suspends, so the
        // blocking connection runs on the thread that calls this method.
        withContext(Dispatchers.Unconfined) {

            if (fingerprintLogin.isFingerprintSupported() && URLUtil.isNetworkUrl(loginUrl)) {

                // The stored set is copied into a mutable set. If nothing is stored yet, it starts
                // empty.
                val loginUrlSet = settings.getCustomStringSet("loginUrlSet")?.toMutableSet() ?: mutableSetOf()
                var url: String? = null
                try {
                    val connection = URL(loginUrl).openConnection() as HttpURLConnection?
                    connection?.instanceFollowRedirects = false
                    connection?.connect()
                    when (connection?.responseCode) {
                        HttpURLConnection.HTTP_MOVED_TEMP,
                        HttpURLConnection.HTTP_MOVED_PERM,
                        HttpURLConnection.HTTP_SEE_OTHER -> {
                            // If the header is absent this is null, and the finally block falls
                            // back to loginUrl.
                            url = connection.getHeaderField("Location")
                        }
                        else -> {
                            url = loginUrl
                        }
                    }
                } catch (error: Throwable) {
                    // The original login url is stored when the redirect can't be resolved.
                } finally {
                    // Runs after success and after failure alike, so every call stores one entry.
                    // The Set absorbs repeats.
                    loginUrlSet.add(url ?: loginUrl)
                    settings.setCustomStringSet("loginUrlSet", loginUrlSet)
                }
            }
        }
    }

    /**
     *  Based on fingerprintLogin state decides to show fingerprint offer dialog or not.
     */
    override fun processLogin(login: String, password: String?): Boolean {

        // The allowed and toggle flags are copied from the web model before any decision is made.
        webLoginView.dismissFingerprintDialog()
        fingerprintLogin.setFingerprintAllowed(webLoginModel.isFingerprintAllowed())
        fingerprintLogin.setFingerprintToggleSettingAllowed(!webLoginModel.isFingerprintForbidden())

        if (webLoginModel.isFingerprintForbidden()) {

            // When forbidden, the page is told authentication failed and setup finishes. Cookies
            // are kept only if this login used them.
            sendBiometricsError()

            if (!webLoginModel.isLoginWithCookies()) removeLoginCookies()

            fingerprintSetupSubject.onNext(true)
            return true
        }

        fingerprintModel.login = login

        // When another account logs in, for example stored "a" and new login "b", setup is reset
        // so the offer applies to the new account.
        if (fingerprintLogin.isFingerprintEnable() && fingerprintLogin.loginName().isNotEmpty() && (fingerprintLogin.loginName() != fingerprintModel.login)) {
            fingerprintLogin.resetFingerprintSetUp()
        }

        if (fingerprintLogin.shouldOfferFingerprint()) {
            // This makes a later onStart show the progress indicator.
            fingerprintModel.showLoadingView = true
            webLoginView.showSetupFingerprintDialog()
        } else if (fingerprintLogin.shouldSaveCredentials()) {
            // The password argument is not used. The pin that gets saved comes later, from the
            // page's enableBiometrics command.
            webLoginView.loadUrl(BiometricsHandler.biometricsAccepted())
        } else {
            fingerprintSetupSubject.onNext(true)
        }

        return true
    }

    private fun removeLoginCookies() {
        cookies.removeFingerprintLoginCookies()
    }

    private fun sendBiometricsError() {
        webLoginView.loadUrl(BiometricsHandler.processBiometricAuthError())
    }
}
