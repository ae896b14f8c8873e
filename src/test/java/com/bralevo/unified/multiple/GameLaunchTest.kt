/*
 * Robolectric tests of how the lobby launches games. A downloaded game opens a game screen whose
 * web view loads a launch URL built from the server's template. A game that is not downloaded
 * opens its details activity instead. A logged-in player's real play loads the game in real mode.
 * openGame returns the opened game screen, and idleUntil waits on a condition and reports whether
 * it came true.
 */
package com.bralevo.unified.multiple

import android.graphics.Color
import android.net.Uri
import android.widget.CompoundButton
import androidx.core.graphics.ColorUtils
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertWithMessage
import com.bralevo.testing.colourBehind
import com.bralevo.testing.drawnColour
import com.bralevo.testing.isSeen
import com.bralevo.testing.openGame
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.gamedetails.GameDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class GameLaunchTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Native graphics make the drawn-colour and contrast checks below read real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTileLaunchLoadsTheTechnologysLaunchUrlFromTheServerWithItsPlaceholdersFilled() {
        val lobby = standIns.startLobby(app)

        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels"))

        // ngm_html's launch_url names data.json's html5_game_launch:
        // ${cdn}/games/{gameCode}/index.html?token={temptoken}&lang={lang}&real=0
        val url = Uri.parse(shadowOf(game.webView).lastLoadedUrl)
        // The full URL serves as the failure message, and the address is compared with its query
        // removed.
        assertEquals(url.toString(), standIns.cdn.baseUrl + "/games/moon_reels/index.html", url.buildUpon().clearQuery().build().toString())
        assertEquals("en", url.getQueryParameter("lang"))
        assertEquals("0", url.getQueryParameter("real"))
        // A viewport parameter that is not in the template is added as well.
        assertEquals("css", url.getQueryParameter("viewport"))
        // No placeholder may remain unfilled, either raw or percent-encoded, where an open brace
        // becomes %7B.
        assertFalse(url.toString(), url.toString().contains("{") || url.toString().contains("%7B"))

        // Back asks whether to leave the game; the box not to ask again and its words are drawn on the dialog.
        val screen = game.requireActivity()
        screen.onBackPressedDispatcher.onBackPressed()
        // Looked up afresh each time by its localisation key, so the check follows the app's
        // current language.
        val exit = { screen.alertWithMessage(I18N["LOBBY_GAME_GAME_EXIT_CONFIRMINATION_MESSAGE"]) }
        assertTrue(standIns.idleUntil { exit() != null })
        val box = exit()!!.requireView().findViewById<CompoundButton>(R.id.checkbox)
        // The tick box must be visible, and its text must contrast at least 4.5 to 1 with what
        // lies behind it.
        assertTrue(box.isSeen() && ColorUtils.calculateContrast(box.currentTextColor, box.colourBehind()) >= 4.5)
        val drawn = { box.buttonDrawable!!.drawnColour() }
        // Waits until the box's button drawable paints something not fully transparent, then keeps
        // that colour as the unticked one.
        assertTrue(standIns.idleUntil { Color.alpha(drawn()) > 0 })
        val unticked = drawn()
        box.tapWhereShown()
        assertTrue(standIns.idleUntil { box.isChecked && drawn() != unticked })
    }

    @Test
    fun aGameWhosePackageIsNotDownloadedOpensItsDetailsInsteadOfAGameScreen() {
        val lobby = standIns.startLobby(app)

        app.middleLayer.runGame(lobby, LaunchGameParams("gold_temple"))

        val started = shadowOf(lobby)
        assertTrue(standIns.idleUntil { started.peekNextStartedActivity() != null })
        assertEquals(GameDetailsActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Only the details activity starts; no game screen follows it.
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun aLoggedInPlayersRealPlayPassesTheBrokenGamesCheckAndLoadsTheGameInRealMode() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })

        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels").realMode(true))

        val url = Uri.parse(shadowOf(game.webView).lastLoadedUrl)
        assertEquals(url.toString(), "/games/moon_reels/index.html", url.path)
        // Real mode shows as real=1, against real=0 for the demo launch in the first test.
        assertEquals("1", url.getQueryParameter("real"))
    }
}
