/*
 * Shows the outcome of fingerprint setup as a dialog with a logo, one message and a single
 * continue button. Any button press is reported to the listener as a continue click. newInstance
 * picks the success or failure text from its flag and stores the built argument bundle on the new
 * dialog.
 */
package com.bralevo.unified.dialogs.fingerprint.setup

import android.os.Bundle
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialog

class FingerprintEnabledDialog : FingerprintDialog() {

    /**
     * Both parameters are ignored, so every button and request id leads to the same continue
     * callback.
     */
    override fun onButtonClick(requestId: Int, buttonType: Int) {
        callListener {
            onSetupDialogContinueClick()
        }
    }

    companion object {
        private fun createArguments(isEnabled: Boolean): Bundle {
            return Builder()
                    .requestId(AlertDialogConstants.ALERT_ID_FINGERPRINT_SET_UP)
                    .setLogo(true)
                    .setMessage(if (isEnabled)
                        I18N.get("LOBBY_FINGERPRINT_ENABLED_DIALOG_MESSAGE")
                    else
                        I18N.get("LOBBY_FINGERPRINT_FAILURE_SETUP_DIALOG_MESSAGE"))
                    .setPositiveButton(I18N.get("LOBBY_POPUP_CONTINUE"))
                    .bundle()
        }

        fun newInstance(isEnabled: Boolean): FingerprintEnabledDialog {
            return FingerprintEnabledDialog().apply {
                arguments = createArguments(isEnabled)
            }
        }
    }
}
