/*
 * Wraps a FingerprintHelper and gates calls on isFingerPrintEnabled, so callers can hold one
 * WebFingerprintHelper whether fingerprint login is on or off. Base FingerprintHelper calls are
 * forwarded only when the flag is set. Web-only callbacks are forwarded only when the flag is set
 * and the wrapped helper is itself a WebFingerprintHelper; otherwise they are dropped. While
 * disabled, model returns a fresh default FingerprintModel and processLogin returns false.
 * fingerprintSetupSubject and onWebLoginLoadUrl ignore the flag.
 */
package com.bralevo.unified.login.fingerprint

import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.login.fingerprint.web.WebFingerprintHelper

import kotlinx.coroutines.flow.MutableSharedFlow

class FingerPrintDecorator(private val impl: FingerprintHelper,
                           private val isFingerPrintEnabled: Boolean) : WebFingerprintHelper {

    /**
     * Always the wrapped helper's flow, even when disabled, so collectors see whatever impl emits.
     */
    override val fingerprintSetupSubject: MutableSharedFlow<Boolean>
        get() = impl.fingerprintSetupSubject

    /**
     * While disabled, each read builds a new FingerprintModel, so writes to it are lost; it starts
     * with showEnabledDialog true, showLoadingView false and empty login and password.
     */
    override val model: FingerprintHelper.Model
        get() = if (isFingerPrintEnabled) impl.model else FingerprintModel()

    override fun injectNavigator(navigator: FingerprintHelper.Navigator) {
        if (isFingerPrintEnabled)
            impl.injectNavigator(navigator)
    }

    override fun onAuthenticationCommand(htcmd: Htcmd) {
        // The is check smart-casts impl, which is declared only as FingerprintHelper, so the
        // web-only method can be called on it.
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onAuthenticationCommand(htcmd)
    }

    override fun onCancelFingerprintClicked() {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onCancelFingerprintClicked()
    }

    override fun onFingerprintBlocked() {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onFingerprintBlocked()
    }

    override fun onFingerprintCancel() {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onFingerprintCancel()
    }

    override fun onFingerprintSuccess(result: String) {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onFingerprintSuccess(result)
    }

    override fun onFingerprintUnexpectedResult() {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onFingerprintUnexpectedResult()
    }

    override fun onOfferFingerprintResult(result: OfferFingerprintResult) {
        if (isFingerPrintEnabled)
            impl.onOfferFingerprintResult(result)
    }

    override fun onSetupDialogContinueClick() {
        if (isFingerPrintEnabled)
            impl.onSetupDialogContinueClick()
    }

    override fun onShowStandardLoginClicked() {
        if (isFingerPrintEnabled && impl is WebFingerprintHelper)
            impl.onShowStandardLoginClicked()
    }

    override fun onStart() {
        if (isFingerPrintEnabled)
            impl.onStart()
    }

    // Forwarded regardless of whether fingerprint login is enabled
    override suspend fun onWebLoginLoadUrl(url: String) {
        if (impl is WebFingerprintHelper)
            impl.onWebLoginLoadUrl(url)
    }

    override fun processLogin(login: String, password: String?): Boolean {
        // When disabled, impl is never consulted and the answer is false; otherwise it is whatever
        // the wrapped helper returns.
        return if (!isFingerPrintEnabled)
            false
        else
            impl.processLogin(login, password)
    }

}
