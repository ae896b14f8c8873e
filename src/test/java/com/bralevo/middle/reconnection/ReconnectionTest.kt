package com.bralevo.middle.reconnection

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alerts
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import com.bralevo.unified.dialogs.connectionDialogs.ReconnectionDialogs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class ReconnectionTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    /**
     * Held so the tests can check the login state after reconnecting or logging out.
     */
    private val userService = app.middleLayer.userService

    @After
    fun tearDown() = standIns.close()

    /**
     * Tags of the alert dialogs that are added and not being removed, in fragment manager order.
     */
    private fun FragmentActivity.shownDialogs() = alerts().filter { it.isAdded && !it.isRemoving }.map { it.tag }

    /**
     * The positive button of the alert with that tag. The cast fails if no such dialog is present.
     */
    private fun FragmentActivity.button(dialogTag: String) = (supportFragmentManager.findFragmentByTag(dialogTag)
        as AbstractAlertDialogFragment).requireView().findViewById<Button>(R.id.positive_button)

    /** The lobby with alice logged in, then her game server lost: the checking loader, then the no-connection dialog. */
    private fun lobbyThatLostItsServer(): FragmentActivity {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        standIns.gameServer.stop()
        assertTrue(standIns.idleUntil { lobby.shownDialogs() == listOf(ReconnectionDialogs.LOADING_DIALOG) })
        // Advances main-looper time by 2.5 s, after which the loader must have given way to the
        // no-connection dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(standIns.idleUntil { lobby.shownDialogs() == listOf(ReconnectionDialogs.NO_CONNECTION_DIALOG) })
        return lobby
    }

    @Test
    fun aPlayerWhoseServerIsLostRetriesOnceItIsBackAndIsLoggedInAgain() {
        val lobby = lobbyThatLostItsServer()
        // While the server is down alice's balance changes; the server tells it on her next login.
        standIns.data.findAccount("alice").balances["casino_gaming_balance"] = "1234.50"
        // Restarted before the retry so that the retry can succeed.
        standIns.gameServer.start()

        val retry = lobby.button(ReconnectionDialogs.NO_CONNECTION_DIALOG)
        assertTrue(retry.isShown)
        // The label comes from the localization table, not a literal.
        assertEquals(I18N["LOBBY_POPUP_RETRY"], retry.text.toString())
        retry.performClick()
        // "1234.50" arrives as 123450, so the game balance is held in hundredths. Seeing the new
        // value proves that the retry logged in again and fetched it.
        assertTrue(standIns.idleUntil { app.middleLayer.repository.userInfo.balanceInfo.gameBalance == 123450L })
        assertTrue(standIns.idleUntil { lobby.shownDialogs().isEmpty() })
        // Both the connection and the login must be restored, not only the dialogs closed.
        assertTrue(app.middleLayer.network.isConnected && userService.userState.isLoggedIn)
    }

    @Test
    fun aRetryWhileTheServerIsStillDownEndsInTheCannotConnectDialogAloneWhoseOkLogsOut() {
        val lobby = lobbyThatLostItsServer()
        // The server is still stopped, so this retry fails.
        lobby.button(ReconnectionDialogs.NO_CONNECTION_DIALOG).performClick()
        // The cannot-connect dialog replaces the no-connection one rather than stacking on it.
        assertTrue(standIns.idleUntil { lobby.shownDialogs() == listOf(ReconnectionDialogs.CANNOT_CONNECT_DIALOG) })

        lobby.button(ReconnectionDialogs.CANNOT_CONNECT_DIALOG).performClick()
        // Its button logs the player out and leaves no dialog shown.
        assertTrue(standIns.idleUntil { !userService.userState.isLoggedIn && lobby.shownDialogs().isEmpty() })
    }
}
