/*
 * Offers a phone verification step after login and runs it as a popup. obtainPopupFromLoginEvent
 * picks this popup only when the helper is enabled and the event reports LoggedIn. showDialog then
 * processes the player info off the main thread and calls exit when that ends, whether it
 * succeeded or threw. hideDialog interrupts the helper's dialog and cancels the job that jobDialog
 * holds between the two calls.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.phoneverification.PhoneVerificationHelper
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Phone verification popup
 */
class PhoneVerificationPopup(override val priority: Int,
                             val repository: Repository,
                             private val phoneVerificationHelper: PhoneVerificationHelper,
                             val exit: () -> Unit) : ILoginPopup {

    /**
     * Set by showDialog and null until then, so cancelSafely is called on a nullable job.
     */
    private var jobDialog: Job? = null
    private val uiScope = newUiScope
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_PHONE_VERIFICATION

    override fun hideDialog(fragmentManager: FragmentManager) {
        phoneVerificationHelper.interruptVerificationDialog()
        jobDialog.cancelSafely()
    }
    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? =
        if (phoneVerificationHelper.isEnabled() && loginEvent.loginState == LoginState.LoggedIn) {
            (this@PhoneVerificationPopup to DialogData.PhoneVerificationDialog)
        } else null

    /**
     * Null because this class emits no popup events of its own.
     */
    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        jobDialog = uiScope.launch {
            try {
                // The fresh Job becomes this block's parent instead of jobDialog, so cancelling
                // jobDialog alone does not cancel the block; hideDialog also interrupts the helper
                // for that reason.
                withContext(Dispatchers.IO + Job()) {
                    // A null playerInfoData throws here and lands in the catch, which still calls
                    // exit.
                    phoneVerificationHelper.processPlayerInfo(repository.userInfo.playerInfoData!!)
                }
                exit()
            } catch (e: Throwable) {
                // the popup is closed whether verification succeeded or not
                exit()
            }
        }
    }
}
