package com.bralevo.unified.login.loginpopups

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import kotlinx.coroutines.flow.Flow

interface LoginPopupsManager : LifecycleObserver {

    /**
     * Injects a [FingerprintHelper] into this [LoginPopupsManager]
     */
    fun injectFingerprintHelper(fingerprintHelper: FingerprintHelper)

    /**
     * Submits a login event to this [LoginPopupsManager]
     */
    fun processLogin(loginEvent: LoginEvent)

    fun onSaveInstanceState(outState: Bundle)

    /**
     * The alert and button ids identify which popup and which button were pressed; extras may be
     * null.
     */
    fun onLoginPopupButtonPressed(alertId: Int, buttonId: Int, extras: Bundle?)

    /**
     * Each emitted pair carries two strings for a game launch.
     */
    fun launchGameListener(): Flow<Pair<String, String>>

    fun loginPopupsShown(): Flow<String>

    companion object {
        /**
         * The stage loginPopupsShown emits once every queued popup has been handled.
         */
        const val FINISH = ""
    }
}
