package com.bralevo.unified.dialogs

import android.view.KeyEvent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DepositAcknowledgmentDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    private fun tagOf(userName: String) =
        standIns.data.findAccount(userName).playerTags.first { it.name == "depositThresholdConfirmation" }.value

    /**
     * Waits for the alert to show the threshold message, then taps the dialog's positive button;
     * the dialog's fragment must exist by then, or the !! throws.
     */
    private fun acknowledge(lobby: MainActivity) {
        assertTrue(standIns.idleUntil { lobby.alertMessage() == I18N["LOBBY_DEPOSIT_THRESHOLD_CONFIRMATION_MESSAGE"] })
        lobby.supportFragmentManager.findFragmentByTag("DepositAcknowledgmentDialog")!!.requireView()
            .findViewById<Button>(R.id.positive_button).performClick()
    }

    @Test
    fun aPlayerWhoseDepositsPassedTheThresholdAcknowledgesItAtLoginAndTheServerKeepsIt() {
        // frank's account holds the tag depositThresholdConfirmation = required.
        acknowledge(standIns.startLobbyAndLogIn(app, "frank", "secret"))
        assertTrue(standIns.idleUntil { tagOf("frank") == "confirmed" })
        // Acknowledging also leaves exactly one annualConfirmationDate tag on the account.
        assertEquals(1, standIns.data.findAccount("frank").playerTags.count { it.name == "annualConfirmationDate" })
    }

    @Test
    fun theOperatorAskingForAnAcknowledgmentWhileThePlayerIsLoggedInShowsIt() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        // The operator changes the tag once the login's requests (the leaderboards last) are done.
        assertTrue(standIns.idleUntil { app.middleLayer.leaderboardHelper.leaderboardsStateFlow.value.isNotEmpty() })
        // setPlayerTag is expected to report 1 for this change.
        assertEquals(1, standIns.gameServer.setPlayerTag("alice", "depositThresholdConfirmation", "required"))
        acknowledge(lobby)
        assertTrue(standIns.idleUntil { tagOf("alice") == "confirmed" })
    }

    @Test
    fun theBackKeyLeavesTheAcknowledgmentOnScreenUntilThePlayerAcknowledgesIt() {
        val lobby = standIns.startLobbyAndLogIn(app, "frank", "secret")
        assertTrue(standIns.idleUntil { lobby.alertMessage() == I18N["LOBBY_DEPOSIT_THRESHOLD_CONFIRMATION_MESSAGE"] })
        val dialog = (lobby.supportFragmentManager.findFragmentByTag("DepositAcknowledgmentDialog") as DialogFragment).requireDialog()
        // The player presses the phone's back key while the alert is shown.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Waits 2 seconds for the dialog to go; the wait is expected to fail, which means the back
        // key left the dialog in place.
        assertFalse(standIns.idleUntil(seconds = 2) { lobby.supportFragmentManager.findFragmentByTag("DepositAcknowledgmentDialog") == null })
        assertTrue(dialog.isShowing)
        acknowledge(lobby)
        assertTrue(standIns.idleUntil { tagOf("frank") == "confirmed" })
    }
}
