/*
 * Turns a login event that carries broken-game info into a broken-game dialog, and sends the
 * chosen game out for launching once the user confirms. obtainPopupFromLoginEvent builds a
 * BrokenGameMessage from the event. showDialog passes its games and force flag to CommonDialogs.
 * onButtonClick emits to the launchGameFlow supplied by whoever creates the popup.
 */
package com.bralevo.unified.login.loginpopups

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.userservice.BrokenGames
import com.bralevo.middle.userservice.KriseGames
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.login.loginpopups.DialogData.BrokenGameMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class BrokenGamePopup(
    override val priority: Int,
    val commonDialogs: CommonDialogs,
    private val launchGame: LaunchGame?,
    private val launchGameFlow: MutableSharedFlow<Pair<String, String>>,
) : ILoginPopup {
    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_BROKEN_GAME

    /**
     * All of these checks must hold: the user is logged in, the info is a BrokenGames but not a
     * KriseGames, and the pending launch game is not in the list. With no launchGame the id is
     * null, which no entry in the list matches, so that check passes and the popup still shows.
     */
    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        // Skip the popup when the game being launched is itself one of the broken games
        return if (loginEvent.loginState == LoginState.LoggedIn && loginEvent.brokenGamesInfo is BrokenGames
            && !loginEvent.brokenGamesInfo.games.contains(launchGame?.gameInfo?.id)
            && loginEvent.brokenGamesInfo !is KriseGames) {
            val games = loginEvent.brokenGamesInfo

            Pair(this, BrokenGameMessage(games.games, games.isForce))
        } else {
            null
        }
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        // Any other DialogData subtype is ignored, so no dialog is shown for it.
        if (dialogData is BrokenGameMessage) {
            commonDialogs.showBrokenGameDialog(fragmentManager, dialogData.games, dialogData.isForce)
        }
    }

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "wbrokenGameDialogTag")
    }

    override fun onButtonClick(buttonId: Int, extras: Bundle?) {
        if (buttonId == AlertDialogConstants.BUTTON_POSITIVE_ID) {
            // A missing extra becomes an empty game string, which is still emitted together with
            // the fixed source label; buttons other than the positive one do nothing.
            val game = extras?.getString("brokenGameKey").orEmpty()
            launchGameFlow.onNext(Pair(game, "broken_game_pop_up"))
        }
    }
}
