/*
 * Offers fingerprint login through a dialog with a title, a message and three buttons, and turns
 * the pressed button into an Accepted, Denied or NotNow result for the listener. newInstance
 * attaches the bundle from createArguments, and onButtonClick maps the button type that comes
 * back.
 */
package com.bralevo.unified.dialogs.fingerprint.setup

import android.os.Bundle
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialog
import com.bralevo.unified.login.fingerprint.Accepted
import com.bralevo.unified.login.fingerprint.Denied
import com.bralevo.unified.login.fingerprint.NotNow

class SetupFingerprintDialog : FingerprintDialog() {

    override fun onButtonClick(requestId: Int, buttonType: Int) {
        callListener {
            // Types 0, 1 and 2 map to Accepted, Denied and NotNow. Any other value matches no
            // branch, so the listener gets no result.
            when (buttonType) {
                0 -> {
                    onOfferFingerprintResult(Accepted)

                    // Only acceptance is tracked, with a fixed screen name. The listener is told
                    // before the event is sent.
                    Events.just("touch_id_approved").apply {
                        addField("screenName", "Home Screen")

                    }.also(analytics::sendEvent)
                }
                1 -> onOfferFingerprintResult(Denied)
                2 -> onOfferFingerprintResult(NotNow)
            }
        }
    }

    companion object {
        private fun createArguments(): Bundle {
            return Builder()
                    .requestId(AlertDialogConstants.ALERT_ID_SETUP_FINGERPRINT)
                    .setTitle(I18N.get("LOBBY_FINGERPRINT_SETUP_DIALOG_TITLE"))
                    .setMessage(I18N.get("LOBBY_FINGERPRINT_SETUP_DIALOG_MESSAGE"))
                    .setPositiveButtonWithImage(I18N.get("LOBBY_FINGERPRINT_SETUP_DIALOG_POSITIVE_BUTTON"))
                    .setNegativeButton(I18N.get("LOBBY_FINGERPRINT_SETUP_DIALOG_NEGATIVE_BUTTON"))
                    .setNeutralButton(I18N.get("LOBBY_FINGERPRINT_SETUP_DIALOG_NEUTRAL_BUTTON"))
                    .bundle()
        }

        fun newInstance(): SetupFingerprintDialog {
            return SetupFingerprintDialog().apply {
                arguments = createArguments()
            }
        }
    }

}
