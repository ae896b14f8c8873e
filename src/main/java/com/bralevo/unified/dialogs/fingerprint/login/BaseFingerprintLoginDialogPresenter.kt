/*
 * Presenter that runs fingerprint decryption of the stored password while the dialog is resumed,
 * and maps each result to view updates and subclass hooks. onResume fills in the user message,
 * replays the saved failed and detected state, and starts authentication only when nothing has
 * been detected yet. onPause cancels the running job. The model's flags are shared with the
 * dialog, which saves them, and onClose turns the detected flag into the timestamp setting.
 */
package com.bralevo.unified.dialogs.fingerprint.login

import androidx.fragment.app.DialogFragment
import com.bralevo.middle.fingerprint.Blocked
import com.bralevo.middle.fingerprint.Canceled
import com.bralevo.middle.fingerprint.Failed
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.fingerprint.FingerprintManager
import com.bralevo.middle.fingerprint.Success
import com.bralevo.middle.fingerprint.UnexpectedResult
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class BaseFingerprintLoginDialogPresenter(
        val fingerprintManager: FingerprintManager,
        val fingerprintLogin: FingerprintLogin,
        open val view: BaseFingerprintLoginDialogContract.View,
        val model: BaseFingerprintLoginDialogContract.Model,
        val uiScope: CoroutineScope) : BaseFingerprintLoginDialogContract.Presenter {

    /**
     * Set in onResume before startAuthenticate reads it.
     */
    private var userInfo: String = ""

    /**
     * Held so that onPause can stop the decryption flow; a later onResume starts a new one.
     */
    private var authenticationJob: Job? = null

    override fun onPause() {
        authenticationJob?.cancelSafely()
        authenticationJob = null
    }

    override fun onClose() {
        // Asks for the authentication timestamp to be saved only when no fingerprint was detected.
        fingerprintLogin.saveAuthenticationTimestamp = !model.isDetected
    }

    override fun onResume() {
        userInfo = fingerprintLogin.fingerprintUserString()
        view.setUserMessage(userInfo)
        if (model.isFailed) {
            view.showTryAgainMessage()
        }
        if (model.isDetected) {
            view.showFingerprintDetected()
            // An earlier success is shown again without restarting authentication.
            return
        }
        startAuthenticate()
    }

    abstract fun onFingerprintUnexpectedResult()
    abstract fun onFingerprintSuccess(text: String)
    abstract fun onFingerprintCancel()
    abstract fun onFingerprintBlocked()

    private fun startAuthenticate() {
        // Declared before the flow so that its handler can cancel the same job that runs it.
        var fingerprintSubscription: Job? = null
        // The view must be a DialogFragment or the cast throws. Decryption runs on the IO
        // dispatcher, and results are handled in uiScope.
        fingerprintSubscription = fingerprintManager.decrypt((view as DialogFragment).requireActivity(), userInfo, fingerprintLogin.encryptedPassword())
                .flowOn(Dispatchers.IO)
                .onEach { result ->
                    when (result) {
                        is Failed -> {
                            // Failed leaves the subscription open so the user can try again; every
                            // other result cancels it before calling its hook.
                            model.isFailed = true
                            view.showTryAgainMessage()
                        }
                        is Blocked -> {
                            fingerprintSubscription?.cancelSafely()
                            onFingerprintBlocked()
                        }
                        is Success -> {
                            fingerprintSubscription?.cancelSafely()
                            model.isDetected = true
                            view.showFingerprintDetected()
                            onFingerprintSuccess(result.text)
                        }
                        is Canceled -> {
                            fingerprintSubscription?.cancelSafely()
                            onFingerprintCancel()
                        }
                        is UnexpectedResult -> {
                            fingerprintSubscription?.cancelSafely()
                            onFingerprintUnexpectedResult()
                        }
                    }
                }
                .onCompletion {
                }
                .catch { Logger.e(it) }
                .launchIn(uiScope)
        authenticationJob = fingerprintSubscription
    }

}
