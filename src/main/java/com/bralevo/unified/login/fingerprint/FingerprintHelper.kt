/*
 * Defines fingerprint login: a parcelable Model of screen state, a Navigator to report to, start
 * and dialog callbacks, and processLogin returning a Boolean.
 */
package com.bralevo.unified.login.fingerprint

import android.os.Parcelable

import com.bralevo.middle.userservice.LoginEvent

import kotlinx.coroutines.flow.MutableSharedFlow

interface FingerprintHelper {

    val fingerprintSetupSubject: MutableSharedFlow<Boolean>
    val model: Model

    fun injectNavigator(navigator: Navigator)
    fun onOfferFingerprintResult(result: OfferFingerprintResult)

    fun onSetupDialogContinueClick()
    fun onStart()
    fun processLogin(login: String, password: String?): Boolean

    /**
     * Mutable so helpers and screens can update it in place; Parcelable so it can be saved and
     * restored.
     */
    interface Model: Parcelable {

        var showLoadingView: Boolean
        var login: String
        var password: String
        var showEnabledDialog: Boolean
    }

    interface Navigator {

        fun closeLogin()
        fun onLoginProcessed(loginEvent: LoginEvent)

    }
}
