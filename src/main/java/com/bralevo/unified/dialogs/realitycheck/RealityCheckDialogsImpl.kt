/*
 * Builds a reality-check alert with the Alert builder and shows it under a fixed fragment tag,
 * then dismisses it later by looking up that same tag. The dialog always gets a continue button,
 * and the configuration decides whether a stop button is added beside it or replaces it. Hiding
 * works only on a dialog that was shown under REALITY_CHECK_DIALOG_TAG.
 */
package com.bralevo.unified.dialogs.realitycheck

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogConfiguration
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert

class RealityCheckDialogsImpl : RealityCheckDialogs {

    override fun showRealityCheckDialog(activity: FragmentActivity, configuration: RealityCheckDialogConfiguration) {
        val builder = Alert.builder()
                .requestId(AlertDialogConstants.ALERT_ID_REALITY_CHECK)
                .message(configuration.message)
                .listenUrlClicks(true)
                .extras(Bundle().apply {
                    putString("positiveButtonStringId", resetButtonStrId)
                    putString("negativeButtonStringId", stopGamingButtonStrId)
                    putString("dialogId", configuration.dialogId)
                })
                .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
                .positiveButton(I18N.get("LOBBY_REALITY_CHECK_BUTTON_CONTINUE"))

        // With both stop and continue there are two buttons. With stop only, the positive slot is
        // relabelled as stop and given the negative id, so a click reports a stop. With no stop,
        // only continue is shown.
        if (configuration.hasStopButton()) {
            if (configuration.hasContinueButton()) {
                builder.negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
                        .negativeButton(I18N.get("LOBBY_REALITY_CHECK_BUTTON_STOP"))
            } else {
                builder.positiveButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
                        .positiveButton(I18N.get("LOBBY_REALITY_CHECK_BUTTON_STOP"))
            }
        }
        showAlert(activity, REALITY_CHECK_DIALOG_TAG, builder)
    }

    override fun hideDialog(activity: FragmentActivity) {
        hideAlert(activity, REALITY_CHECK_DIALOG_TAG)
    }

    private fun showAlert(activity: FragmentActivity, tag: String, alertBuilder: Alert.Builder) {
        alertBuilder.show(activity.supportFragmentManager, tag)
    }

    /**
     * The safe cast yields null when no fragment has this tag or it is not a DialogFragment, so
     * the call does nothing. Dismissing with state loss allowed also works after the activity has
     * saved its state.
     */
    private fun hideAlert(activity: FragmentActivity, tag: String) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val REALITY_CHECK_DIALOG_TAG = "realityCheckDialog"
        private const val resetButtonStrId = "reset"
        private const val stopGamingButtonStrId = "stopgaming"
        private val TAG = RealityCheckDialogsImpl::class.java.simpleName
    }
}
