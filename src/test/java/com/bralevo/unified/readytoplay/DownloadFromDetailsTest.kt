/*
 * One long Robolectric test of downloading a game from its details. Tapping the Starfruit tile
 * opens its details, and the download button installs the game. Play then loads its page from the
 * app's local web server, and a game of the other technology loads next from the same server.
 * Finally the downloaded game appears under Ready to play in My games. Waits go through idleUntil
 * and frameUntil, which report whether their condition came true.
 */
package com.bralevo.unified.readytoplay

import android.os.Looper
import android.view.View
import com.bralevo.game.download.GameState
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameScreen
import com.bralevo.testing.gameTile
import com.bralevo.testing.openGame
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.gamedetails.GameDetailsFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.Socket
import java.net.URL
import java.time.Duration

@RunWith(AppTestRunner::class)
class DownloadFromDetailsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aGameDownloadedFromItsDetailsPlaysAndIsReadyToPlayInMyGamesAndAGameOfTheOtherTechnologyPlaysNext() {
        val lobby = standIns.startLobby(app)
        // The tile's ripple button is the view that takes the tap.
        lobby.findViewById<View>(R.id.games_list).gameTile("Starfruit").findViewById<View>(R.id.ripple_effect_button).performClick()
        // The last details fragment, in case more than one is held; null until its view exists.
        fun details() = lobby.supportFragmentManager.fragments.filterIsInstance<GameDetailsFragment>().lastOrNull()?.view
        assertTrue(standIns.idleUntil { details()?.shownViews(R.id.download_btn)?.isNotEmpty() == true })
        details()!!.findViewById<View>(R.id.download_btn).performClick()
        // Once installed, the details offer play in place of the download.
        assertTrue(standIns.idleUntil { details()!!.shownViews(R.id.play_real_btn).isNotEmpty() })
        // Gold Temple, a game of the other technology (NGM), is downloaded too, to be played after it.
        val goldTemple = app.middleLayer.gamesRepository.getLobbyGame("gold_temple")!!
        app.middleLayer.gameLayer.downloadGame(goldTemple)
        // Downloaded through the game layer directly, and waited on until installed, so it is
        // ready when its turn to play comes.
        assertTrue(standIns.idleUntil { app.middleLayer.gameLayer.getGameState(goldTemple) == GameState.Installed })

        // Played, its page comes from the app's local web server.
        details()!!.findViewById<View>(R.id.play_demo_btn).performClick()
        val game = standIns.gameScreen(lobby)
        // Reads the page back over HTTP from the URL the web view loaded, which shows the local
        // server serves it.
        assertEquals("<html><body>Starfruit</body></html>", URL(shadowOf(game.webView).lastLoadedUrl).readText())
        // The game of the other technology, played right after it (its web view still connected to the web server),
        // loads once the web server serves its folder.
        val webViewConnection = Socket("localhost", 8080)
        game.requireActivity().finish()
        // The lobby takes no new game within three seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = standIns.openGame(app, lobby, LaunchGameParams("gold_temple"))
        assertEquals("<html><body>Gold Temple</body></html>", URL(shadowOf(next.webView).lastLoadedUrl).readText())
        // Closed only after the second page has been read.
        webViewConnection.close()

        lobby.tapBottomBar("My games")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MyGamesFragment })
        val screen = lobby.shownScreen()!!
        screen.requireView().findViewById<TabLayout>(R.id.game_fragment_container_tab_layout).getTabAt(1)!!.select()
        val readyToPlay = { screen.childFragmentManager.fragments.firstOrNull { it is ReadyToPlayFragment }?.view }
        // Other games may be listed too; only Starfruit's presence is required.
        assertTrue(standIns.frameUntil { readyToPlay()?.shownTexts(R.id.view_game_title)?.contains("Starfruit") == true })
    }
}
