package com.bralevo.unified.leaderboard

import android.view.ViewGroup
import androidx.core.view.children
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.nextFrame
import com.bralevo.testing.openGame
import com.bralevo.testing.openGameMenu
import com.bralevo.testing.tap
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.leaderboard.dialog.LeaderBoardDialog
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LeaderboardsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theWidgetOverAGameShowsThePlayersRanksInTheServersLeaderboardsAndTheGameMenuListsThem() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels").realMode(true))

        // data.json's two leaderboards, in which alice ranks 3rd and 7th.
        val widgets = listOf(R.id.leaderBoardWidget1, R.id.leaderBoardWidget2)
            .map { game.requireView().findViewById<LeaderBoardWidget>(it) }
        assertTrue(standIns.idleUntil { widgets.map { it.text }.toSet() == setOf("#3", "#7") })

        // The game menu opens the dialog that lists the leaderboards.
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Leaderboards")
        val widget = game.childFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().single()
        fun listed() = widget.childFragmentManager.fragments.filterIsInstance<LeaderBoardDialog>().singleOrNull()?.view
            .let { (it as? ViewGroup)?.children?.map { item -> (item as LeaderBoardWidget).text }?.toSet() }
        assertTrue(standIns.idleUntil { listed() == setOf("#3", "#7") })

        // A round moves alice up to 2nd in Spring Race (the order stays): the leaderboard service tells the game, whose
        // widgets and open dialog show it.
        fun shows(vararg ranks: String) = standIns.idleUntil {
            nextFrame()
            widgets.map { it.text }.toSet() == ranks.toSet() && listed() == ranks.toSet()
        }
        val (springRace, summerCup) = standIns.data.leaderboards
        synchronized(standIns.data) { springRace.addProperty("rank", 2) }
        standIns.gameServer.leaderboardChanged("alice", 501)
        assertTrue(shows("#2", "#7"))

        // Spring Race is extended past Summer Cup, which takes the top (the order changes); later alice moves up to 5th
        // in Summer Cup.
        val extended = "2100-06-30T00:00:00"
        synchronized(standIns.data) { springRace.addProperty("leaderboardEndTime", extended) }
        standIns.gameServer.leaderboardChanged("alice", 501)
        val ends = { app.middleLayer.leaderboardHelper.getLeaderboardsByGameId("moon_reels").map { it.leaderboardEndTime } }
        assertTrue(standIns.idleUntil { extended in ends() })
        synchronized(standIns.data) { summerCup.addProperty("rank", 5) }
        standIns.gameServer.leaderboardChanged("alice", 502)
        assertTrue(shows("#2", "#5"))
    }
}
