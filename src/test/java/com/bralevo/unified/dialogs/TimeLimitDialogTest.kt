/*
 * Robolectric test of the session time-limit dialog in a game opened in real mode. The test sets
 * the account's limit, and then the game server pushes a timer notification whose elapsed time
 * equals that limit, which makes the game activity show the fragment tagged timeLimitDialog. In
 * the first round the player extends the session, which must raise the stored limit and close the
 * dialog while the game keeps running. In the second round the player chooses the lobby, which
 * must finish the game activity.
 */
package com.bralevo.unified.dialogs

import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.bralevo.casino.common.types.game.notification.RespGamingSessionTimerInfo
import com.bralevo.casino.gateway.game.messages.RespGamingSessionTimerNotification
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.openGame
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.multiple.MultipleGamesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class TimeLimitDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aSessionAtItsTimeLimitIsExtendedOnceAndThenLeftForTheLobby() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        val alice = standIns.data.findAccount("alice")
        // The limit is set before the game opens, and the dialog's spinner is expected to show
        // this same value as "30 min".
        alice.sessionTimerLimitMinutes = 30
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels").realMode(true)).requireActivity() as MultipleGamesActivity

        val dialog = { game.supportFragmentManager.findFragmentByTag("timeLimitDialog") as TimeLimitDialog? }
        // The server tells that the session has run its whole limit.
        fun limitReached(): TimeLimitDialog {
            val info = RespGamingSessionTimerInfo().apply {
                sessionTimerLimitMinutes = alice.sessionTimerLimitMinutes.toLong()
                // The elapsed time is the whole limit in milliseconds: 30 × 60,000 gives
                // 1,800,000.
                currentValueMilliSeconds = sessionTimerLimitMinutes * 60_000
            }
            assertEquals(1, standIns.gameServer.push("alice", RespGamingSessionTimerNotification(info)))
            // Each call waits for a dialog that has a view, so both rounds go through the same
            // path.
            assertTrue(standIns.idleUntil { dialog()?.view != null })
            return dialog()!!
        }

        val first = limitReached().requireView()
        assertEquals(I18N["GAMEUI_SPAIN_REGULATION_TIME_LIMIT_REACHED"], first.findViewById<TextView>(R.id.popup_text).text.toString())
        assertEquals("30 min", first.findViewById<Spinner>(R.id.spinner_time).selectedItem)
        val extend = first.findViewById<Button>(R.id.extend_btn)
        assertTrue(extend.isShown)
        assertEquals(I18N["GAMEUI_SPAIN_TIME_LIMIT_ERROR_EXTEND"], extend.text.toString())
        extend.performClick()
        // For example, extending moves the stored limit from 30 to 60, and the dialog must be
        // gone.
        assertTrue(standIns.idleUntil { alice.sessionTimerLimitMinutes == 60 && dialog() == null })
        // Extending must keep the game activity running.
        assertFalse(game.isFinishing)

        // A second notification shows the dialog again, and this time its to_lobby_btn must end
        // the game activity.
        val toLobby = limitReached().requireView().findViewById<Button>(R.id.to_lobby_btn)
        assertTrue(toLobby.isShown)
        toLobby.performClick()
        assertTrue(standIns.idleUntil { game.isFinishing })
    }
}
