/*
 * Shows a one-button acknowledgment alert from a coroutine and keeps the caller suspended until
 * that dialog is dismissed. show builds and displays the fragment on the main thread, then parks
 * its continuation in the shared companion field. dismissFragmentAllowingStateLoss calls
 * complete() on that stored continuation to end the wait.
 */
package com.bralevo.unified.dialogs

import androidx.fragment.app.FragmentManager
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.AlertDialogFragmentSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DepositAcknowledgmentDialog : AlertDialogFragmentSupport() {

    /**
     * Dismissal is what ends the wait in show. super runs first, so the fragment is dismissed
     * before the waiting caller continues.
     */
    override fun dismissFragmentAllowingStateLoss() {
        super.dismissFragmentAllowingStateLoss()
        continuation?.complete()
    }

    companion object {
        /**
         * Only one continuation is held for all instances, so a second concurrent show replaces
         * the first caller's continuation.
         */
        var continuation: Continuation<Unit>? = null

        suspend fun show(fragmentManager: FragmentManager) {
            // Fragment transactions need the main thread. The fresh Job() becomes the parent of
            // this block in place of the caller's job.
            withContext(Dispatchers.Main + Job()) {
                DepositAcknowledgmentDialog().apply {
                    arguments = Alert.builder().requestId(64)
                        .title(I18N.get("LOBBY_DEPOSIT_THRESHOLD_CONFIRMATION_TITLE"))
                        .message(I18N.get("LOBBY_DEPOSIT_THRESHOLD_CONFIRMATION_MESSAGE"))
                        .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
                        .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
                        .getArguments()
                }.show(fragmentManager, "DepositAcknowledgmentDialog")
            }
            // Suspends until the dialog is dismissed
            withContext(Dispatchers.Unconfined) {
                // The block stores the continuation without resuming it, so show stays suspended
                // until the dialog's dismissal completes it.
                suspendCoroutine<Unit> {
                    continuation = it
                }
            }
        }
    }
}
