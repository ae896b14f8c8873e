package com.bralevo.middle.waitingmessages

import android.widget.Button
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class WaitingMessagesManagerImplTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun thePlayersWaitingMessagesAreShownOneAfterAnotherAtLogin() {
        // erin has two waiting messages of the type the config asks for at login.
        val lobby = standIns.startLobbyAndLogIn(app, "erin", "secret")
        // A lambda, so each call finds whatever fragment holds the tag at that moment.
        val dialog = { lobby.supportFragmentManager.findFragmentByTag("WaitingMessageFragment") }
        for (message in listOf("Your withdrawal of 20.00 has been processed.", "Your new deposit limit applies from tomorrow.")) {
            // The order matters: the second message must not show until the first is confirmed.
            assertTrue(standIns.idleUntil { lobby.alertMessage() == message })
            dialog()!!.requireView().findViewById<Button>(R.id.positive_button).performClick()
        }
        assertTrue(standIns.idleUntil { dialog() == null })
        // Confirming each message tells the server, which removes it from the account.
        assertTrue(standIns.data.findAccount("erin").waitingMessages.isEmpty())
    }
}
