/*
 * Runs the GeoComply location check after a successful login when the helper reports it is enabled
 * on login. showDialog launches the check in this popup's UI scope and runs the helper's
 * showDialogIfNeeded on the IO dispatcher. It reports the result through the exit callback: true
 * when the check returns normally, false when it throws, including cancellation. hideDialog
 * interrupts the helper's progress dialog and cancels the coroutines launched in the scope.
 */
package com.bralevo.unified.login.loginpopups

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeoComplyPopup(
    override val priority: Int,
    val repository: Repository,
    val geoComplyHelper: GeoComplyHelper,
    private val exit: ((Boolean) -> Unit),
) : ILoginPopup {

    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_GEO_COMPLY

    private val uiScope = newUiScope

    override fun hideDialog(fragmentManager: FragmentManager) {
        geoComplyHelper.interruptProgressDialog()
        uiScope.cancelChildren()
    }

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        return if (geoComplyHelper.isGeoComplyOnLoginEnabled && loginEvent.loginState == LoginState.LoggedIn) {
            this to DialogData.GeoComplyDialog
        } else {
            null
        }
    }

    /**
     * dialogData is not read here; the GeoComplyDialog marker only selects this popup.
     */
    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        uiScope.launch {
            try {
                withContext(Dispatchers.IO + Job()) {
                    geoComplyHelper.showDialogIfNeeded(fragmentManager)
                }
                // This line is reached only after showDialogIfNeeded returns without throwing, so
                // true means the check completed.
                exit(true)
            } catch (e: Throwable) {
                // Cancellation, for example from hideDialog cancelling the scope's children, and
                // any other failure both end in exit(false).
                if (e is CancellationException) {
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                    exit(false)
                } else {
                    exit(false)
                }
            }
        }
    }
}
