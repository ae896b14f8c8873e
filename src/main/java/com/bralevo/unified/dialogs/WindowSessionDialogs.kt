/*
 * Builds and shows Alert dialogs for bonuses. One dialog carries a plain bonus message that may
 * ask the user to accept or decline. The other lists bonus games and has a close button. Each
 * public show method delegates to a private builder, then shows it with the given fragment manager
 * and tag.
 */
package com.bralevo.unified.dialogs

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.windowsession.BonusNotification
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.list.OnItemClickListener

class WindowSessionDialogs {
    private fun createBuilder(bonusNotification: BonusNotification): Alert.Builder {
        val alertBuilder = Alert.builder()
        val arguments = Bundle()
        // The whole notification travels in the alert's extras under the notification bundle key,
        // so code handling the alert can read it back.
        arguments.putParcelable(WindowSessionNotification.BUNDLE_KEY, bonusNotification)

        // Accept and decline buttons with their fixed ids are added only when confirmation is
        // needed; otherwise no buttons are set here.
        if (bonusNotification.isNeedConfirmation) {
            alertBuilder.positiveButton(bonusNotification.positiveButtonTitle)
                .negativeButton(bonusNotification.negativeButtonTitle)
                .positiveButtonId(AlertDialogConstants.BUTTON_ACCEPT_ID)
                .negativeButtonId(AlertDialogConstants.BUTTON_DECLINE_ID)
        }

        return alertBuilder
            .requestId(bonusNotification.bonusRequestId)
            .message(getDialogMessage(bonusNotification))
            .surviveLogout(bonusNotification.survivesLogout)
            .extras(arguments)
    }

    private fun getDialogMessage(bonusNotification: BonusNotification): String? {
        // A null params list counts as empty, so the notification's own message is used.
        val params: List<String> = bonusNotification.params ?: listOf()

        // The sbBonusMessage marker replaces the notification's message with a localized text.
        return if (params.contains("sbBonusMessage")) {
            I18N.get("LOBBY_SB_BONUS_MESSAGE")
        } else {
            bonusNotification.message
        }
    }

    fun showBonusDialog(
        fragmentManager: FragmentManager?,
        bonusNotification: BonusNotification,
        dialogTag: String?
    ) {
        createBuilder(bonusNotification).show(fragmentManager, dialogTag)
    }

    private fun createBonusWithGamesBuilder(
        gamesCode: List<String>,
        onItemClickListener: OnItemClickListener<*>
    ): Alert.Builder {
        // Every games alert uses the same request id and a single close button; gamesCode fills
        // the list and item taps go to onItemClickListener.
        return Alert.builder()
            .setItemsList(gamesCode)
            .requestId(AlertDialogConstants.ALERT_ID_BONUS_MESSAGE_WITH_GAMES)
            .setOnItemListClickListener(onItemClickListener)
            .positiveButton(I18N.get("LOBBY_POPUP_CLOSE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_CLOSE_ID)
            .title(I18N.get("LOBBY_BONUS_WITH_GAMES_TITLE"))
    }

    fun showBonusWithGamesDialog(
        fragmentManager: FragmentManager?,
        gamesCode: List<String>,
        onItemClickListener: OnItemClickListener<*>,
        dialogTag: String?
    ) {
        createBonusWithGamesBuilder(gamesCode, onItemClickListener).show(fragmentManager, dialogTag)
    }
}
