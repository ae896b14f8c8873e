/*
 * Contract linking the fingerprint login dialog view, its presenter's lifecycle hooks and a model
 * holding the detected and failed flags.
 */
package com.bralevo.unified.dialogs.fingerprint.login

interface BaseFingerprintLoginDialogContract {
    interface View {
        fun setUserMessage(userinfo: String)
        fun showFingerprintDetected()
        fun showTryAgainMessage()
        fun close()
    }

    interface Presenter {
        fun onClose()
        fun onPause()
        fun onResume()
    }

    interface Model {
        var isDetected: Boolean
        var isFailed: Boolean
    }
}
