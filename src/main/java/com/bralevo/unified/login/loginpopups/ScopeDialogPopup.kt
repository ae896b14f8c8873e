/*
 * Offers a fragment scope dialog after login, when scope support is enabled for the licensee
 * settings and the event reports LoggedIn. showDialog asks FragmentScopeHelper for the scope,
 * given whether a game opens after login. With NOT_SPECIFIED it calls exit at once and shows
 * nothing. Otherwise it launches a job on the UI scope that shows ScopeDialogFragment and calls
 * exit once show returns. hideDialog only cancels that job.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.features.fragmentscope.FragmentScopeHelper
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.dialogs.scope.ScopeDialogFragment
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ScopeDialogPopup(override val priority: Int,
                       val licenseeSettings: LicenseeSettings,
                       private val openGameAfterLogin: Boolean,
                       private val exit: () -> Unit) : ILoginPopup {

    /**
     * Holds the job launched by showDialog; stays null when the scope is NOT_SPECIFIED.
     */
    private var jobDialog: Job? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_FRAGMENT_SCOPE
    private val uiScope = newUiScope
    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null

    override fun hideDialog(fragmentManager: FragmentManager) {
        jobDialog.cancelSafely()
    }

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? =
        if (FragmentScopeHelper.isEnabled(licenseeSettings) && loginEvent.loginState == LoginState.LoggedIn) {
            (this@ScopeDialogPopup to DialogData.ScopeDialog)
        } else null

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        val fragmentScope = FragmentScopeHelper.getScopeForLogin(openGameAfterLogin)
        // The launched coroutine's job goes to jobDialog, so hideDialog can cancel it.
        if (fragmentScope != FragmentScope.NOT_SPECIFIED) jobDialog = uiScope.launch {
            try {
                // With a standalone Job as parent, cancelling jobDialog does not cancel this block
                // itself.
                withContext(Dispatchers.IO + Job()) {
                    ScopeDialogFragment.show(fragmentManager, fragmentScope)
                }
                // Reached only when show returns normally; on any throw, cancellation included,
                // the error is logged and exit is not called.
                exit()
            } catch (e: Throwable) {
                // cancellations are wrapped so the log names the calling class
                Logger.e(if (e is CancellationException) {
                    // The wrapper keeps the original exception as its cause, so its trace is not
                    // lost.
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                } else e)
            }
        }
        else exit()
    }
}
