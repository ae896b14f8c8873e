/*
 * Shows a one-button alert built with the Alert builder; the texts are looked up in I18N on every
 * call, so they follow the current language.
 */
package com.bralevo.unified.dialogs

import androidx.fragment.app.FragmentManager
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert

/**
 * Tells the player that the game cannot be played now.
 */
object BlockedGameDialog {
    /**
     * Fragment tag under which the alert is added to the fragment manager.
     */
    private const val TAG = "BlockedGameDialog"

    fun showDialog(fragmentManager: FragmentManager) {
        Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_BLOCKING_GAME_DIALOG)
            .message(I18N.get("GAMEUI_BLOCKED_GAME_DIALOG_MESSAGE"))
            .positiveButton(I18N.get("GAMEUI_BLOCKED_GAME_DIALOG_OK_BUTTON_TITLE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_OK_ID)
            .show(fragmentManager, TAG)
    }
}
