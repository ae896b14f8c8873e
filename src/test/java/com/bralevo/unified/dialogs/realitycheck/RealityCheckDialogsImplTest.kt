/*
 * Follows a reality check from the lobby into a game's "More games" screen, where stopping logs
 * the player out and the lobby returns to its main screen. The lobby is built from the intent the
 * splash screen starts. Login goes straight through the user service, so the check, which the
 * account has every second, starts with the session. The continue button is tapped first; the next
 * check then shows on the in-game lobby opened from the game's menu, and its stop button ends the
 * session.
 */
package com.bralevo.unified.dialogs.realitycheck

import android.widget.Button
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.backToLobby
import com.bralevo.testing.bottomBarItems
import com.bralevo.testing.nextScreenForResult
import com.bralevo.testing.openGame
import com.bralevo.testing.openGameMenu
import com.bralevo.testing.shownScreen
import com.bralevo.testing.tap
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import com.bralevo.unified.ingamelobby.InGameLobbyActivity
import com.bralevo.unified.main.MainScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RealityCheckDialogsImplTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theServersRealityCheckIsShownInTheLobbyAndStopGamingInAGameLogsThePlayerOutToTheMainScreen() {
        standIns.startSplash(app)
        // The splash screen must have started the next activity before its intent can be taken to
        // build the lobby.
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        // nextStartedActivity takes the intent peeked at above; lobbyScreen is kept so the lobby
        // can be brought back later.
        val lobbyScreen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val lobby = lobbyScreen.get()
        val userService = app.middleLayer.userService

        // carol's account has a reality check every second.
        userService.login("carol", "letmein", emptyMap())
        assertTrue(standIns.idleUntil { lobby.alertMessage() != null })
        // The seconds count depends on timing, so only the message's shape is matched.
        assertTrue(lobby.alertMessage()!!.matches(Regex("You have been logged in for \\d+ seconds. Do you want to continue playing\\?")))

        // At this point the reality check is the only alert open, so the first alert fragment is
        // its dialog.
        val dialog = lobby.supportFragmentManager.fragments.filterIsInstance<AbstractAlertDialogFragment>().first().requireView()
        val keepPlaying = dialog.findViewById<Button>(R.id.positive_button)
        assertEquals(I18N["LOBBY_REALITY_CHECK_BUTTON_CONTINUE"], keepPlaying.text.toString())
        assertEquals(I18N["LOBBY_REALITY_CHECK_BUTTON_STOP"], dialog.findViewById<Button>(R.id.negative_button).text.toString())
        keepPlaying.tapWhereShown()

        // carol goes on to My games, plays a game and opens the game's "More games", where the next check is shown.
        lobby.bottomBarItems().first { it.text == I18N["LOBBY_MENU_MY_GAMES"] }.tapWhereShown()
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels"))
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "More games")
        // The first element of the returned pair is the in-game lobby activity, started for a
        // result by the game's screen.
        val moreGames = standIns.nextScreenForResult(game.requireActivity(), InGameLobbyActivity::class.java, 257).first
        assertTrue(standIns.idleUntil { moreGames.alertMessage() != null })
        // last takes the most recently added alert fragment of the in-game lobby.
        val stop = moreGames.supportFragmentManager.fragments.filterIsInstance<AbstractAlertDialogFragment>().last()
            .requireView().findViewById<Button>(R.id.negative_button)
        assertEquals(I18N["LOBBY_REALITY_CHECK_BUTTON_STOP"], stop.text.toString())

        // Stop playing logs her out and closes the game: the lobby shows its main screen.
        stop.tapWhereShown()
        // Logout is confirmed before going back, so the lobby's screen can reflect the ended
        // session.
        assertTrue(standIns.idleUntil { !userService.userState.isLoggedIn })
        // The in-game lobby and the game's screen are closed in turn, back to the lobby activity.
        standIns.backToLobby(lobbyScreen, moreGames, game.requireActivity())
        assertTrue(standIns.idleUntil { lobby.shownScreen() is MainScreenFragment })
    }
}
