/*
 * Offers fingerprint set-up after a successful login, but only when the licensee's touch ID
 * setting is enabled and a FingerprintHelper has been attached. obtainPopupFromLoginEvent copies
 * the login name and password from the event into a FingerprintMessage. showDialog later passes
 * those same values to the helper's processLogin instead of showing a dialog through
 * CommonDialogs. setFingerprintHelper must be called before the login event arrives, or that login
 * produces no popup.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.login.fingerprint.FingerprintHelper

import kotlinx.coroutines.flow.Flow

class FingerprintLoginPopup(
    override val priority: Int,
    private val commonDialogs: CommonDialogs,
    private val repository: Repository,
) : ILoginPopup {
    /**
     * Stays null until setFingerprintHelper is called; while it is null, obtainPopupFromLoginEvent
     * returns null and showDialog does nothing.
     */
    private var fingerprintHelper: FingerprintHelper? = null

    override val dialogId: Int = AlertDialogConstants.ALERT_ID_FINGERPRINT_SET_UP

    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? =  null

    private fun isFingerprintEnabled(): Boolean {
        return repository.licenseeSettings.touchId.isEnabled
    }

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "fingerprint_dialog_tag")
    }

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        return if (isFingerprintEnabled() && loginEvent.loginState == LoginState.LoggedIn && fingerprintHelper != null) {
            // Missing credentials become empty strings, so the popup is still produced without
            // them.
            val login = loginEvent.loginCredentials?.loginName ?: ""
            val password = loginEvent.loginCredentials?.password ?: ""
            this to DialogData.FingerprintMessage(
                login = login,
                password = password
            )
        } else {
            null
        }
    }

    fun setFingerprintHelper(fingerprintHelper: FingerprintHelper) {
        this.fingerprintHelper = fingerprintHelper
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        if (dialogData is DialogData.FingerprintMessage) {
            fingerprintHelper?.apply {
                processLogin(dialogData.login, dialogData.password)
            }
        }
    }
}
