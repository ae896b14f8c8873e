/*
 * Offers to resume a pending game after login when the licensee has Krise enabled and the event's
 * broken-games info is a KriseGames. showDialog stores the game code and shows the pending dialog.
 * A click on button 0 then emits that code into launchGameFlow, paired with the pending-popup
 * source string, for whoever collects that flow.
 */
package com.bralevo.unified.login.loginpopups

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.KriseGames
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.onNext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class KrisePopup(
    override val priority: Int,
    val commonDialogs: CommonDialogs,
    val repository: Repository,
    private val launchGameFlow: MutableSharedFlow<Pair<String, String>>
) : ILoginPopup {

    /**
     * Only showDialog sets this, so a button click before any Krise dialog has been shown emits
     * nothing.
     */
    var gameID: String? = null

    override val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_KRISE_PENDING_POPUP

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "AFTER_KRISE_PENDING_TAG")
    }

    override fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? {
        return if (loginEvent.loginState == LoginState.LoggedIn && repository.licenseeSettings.isKriseEnabled) {
            val games = loginEvent.brokenGamesInfo
            // Any other kind of broken-games info, or none at all, produces no popup.
            if (games is KriseGames) {
                this to DialogData.KriseMessage(gameCode = games.game)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun onButtonClick(buttonId: Int, extras: Bundle?) {
        when (buttonId) {
            // Button 0 is the only id handled; clicks on any other button are ignored.
            0 -> {
                gameID?.let { launchGameFlow.onNext(it to "pending_feature_pop_up") }
            }
        }
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        if (dialogData is DialogData.KriseMessage) {
            gameID = dialogData.gameCode
            commonDialogs.showKRisePendingDialog(fragmentManager)
        }
    }
}
