package com.bralevo.unified.gamedetails

import android.net.Uri
import android.os.Looper
import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.tapTile
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AppTestRunner::class)
class GameDetailsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** The view of the details screen the lobby shows last, or null. */
    private fun MainActivity.shownDetails() = supportFragmentManager.fragments.filterIsInstance<GameDetailsFragment>().lastOrNull()?.view

    /** Taps the home screen's tile titled [title] and returns the details screen it opens, once its play buttons show. */
    private fun MainActivity.openDetails(title: String, vararg buttons: Int): View {
        findViewById<View>(R.id.games_list).tapTile(title)
        assertTrue(standIns.idleUntil { shownDetails()?.let { view -> buttons.all { view.shownViews(it).isNotEmpty() } } == true })
        return shownDetails()!!
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aTappedTileShowsTheGamesDetailsWithItsPlayButtons() {
        val lobby = standIns.startLobby(app)
        val details = lobby.openDetails("Moon Reels", R.id.play_real_btn, R.id.play_demo_btn)

        assertEquals(listOf("Moon Reels"), details.shownTexts(R.id.game_title))
        assertEquals(listOf("Slot"), details.shownTexts(R.id.game_detailed_title))
        assertEquals(1, details.shownViews(R.id.screenshots_list).size)
        assertEquals(emptyList<View>(), details.shownViews(R.id.download_btn))

        // A tile of the home screen's games grid (Roulette and Blackjack are in no category row) opens where a player taps
        // its picture or its name.
        lobby.onBackPressed()
        val grid = { lobby.findViewById<View>(R.id.games_list) }
        assertTrue(standIns.frameUntil { grid()?.shownText("Roulette") != null })
        grid().tapTile("Roulette")
        assertTrue(standIns.idleUntil { lobby.shownDetails()?.shownTexts(R.id.game_title) == listOf("Roulette") })
        lobby.onBackPressed()
        assertTrue(standIns.frameUntil { grid()?.shownText("Blackjack") != null })
        grid().tapTile("Blackjack", R.id.view_game_title)
        assertTrue(standIns.idleUntil { lobby.shownDetails()?.shownTexts(R.id.game_title) == listOf("Blackjack") })
    }

    @Test
    fun aGuestPlaysTheDemoAndALoggedInPlayerPlaysForRealFromTheDetails() {
        val lobby = standIns.startLobby(app)
        val details = lobby.openDetails("Moon Reels", R.id.play_demo_btn)

        details.findViewById<View>(R.id.play_demo_btn).performClick()
        assertEquals("0", Uri.parse(shadowOf(standIns.gameScreen(lobby).webView).lastLoadedUrl).getQueryParameter("real"))

        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { details.shownViews(R.id.play_demo_btn).isEmpty() })
        // A launch within three seconds of the last one is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        details.findViewById<View>(R.id.play_real_btn).performClick()
        assertEquals("1", Uri.parse(shadowOf(standIns.gameScreen(lobby).webView).lastLoadedUrl).getQueryParameter("real"))
    }

    @Test
    fun theDetailsStarMakesTheGameAFavouriteOnTheServer() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        val details = lobby.openDetails("Moon Reels", R.id.icon_favourite)

        details.findViewById<View>(R.id.icon_favourite).performClick()

        assertTrue(standIns.idleUntil { synchronized(standIns.data) { standIns.data.findAccount("bob").favoriteGames.toList() } == listOf("moon_reels") })
    }

    @Test
    fun theDetailsJackpotIsShownInTheMoneyOfThePlayerWhoLogsIn() {
        // The licensee's jackpot feed (stubs/cdn/jackpots.xml) holds Lucky Sevens' jackpot, the same amount in every currency.
        val lobby = standIns.startLobby(app)
        val details = lobby.openDetails("Lucky Sevens")
        assertTrue(standIns.idleUntil { details.shownTexts(R.id.jackpot_value) == listOf("€0.49") })

        // bob plays in pounds: once he is logged in the details show the same jackpot in pounds.
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())
        assertTrue(standIns.idleUntil { details.shownTexts(R.id.jackpot_value) == listOf("£0.49") })
    }
}
