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

        // data.json's two leaderboards, in which alice ranks 3rd and 7th: the widgets that show a rank, front to back as
        // drawn (the higher Z in front, the later child on a tie), show Spring Race (ending first) over Summer Cup.
        val stack = game.requireView().findViewById<LeaderBoardWidget>(R.id.leaderBoardWidget1).parent as ViewGroup
        fun drawn() = stack.children.filterIsInstance<LeaderBoardWidget>().filter { it.isShown && it.text.isNotEmpty() }
            .toList().asReversed().sortedByDescending { it.z }.map { it.text }
        assertTrue(standIns.idleUntil { drawn() == listOf("#3", "#7") })

        // The game menu opens the dialog that lists the leaderboards, from the left in the same order.
        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Leaderboards")
        val widget = game.childFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().single()
        fun listed() = widget.childFragmentManager.fragments.filterIsInstance<LeaderBoardDialog>().singleOrNull()?.view
            .let { (it as? ViewGroup)?.children?.sortedBy { item -> item.x }?.map { item -> (item as LeaderBoardWidget).text }?.toList() }
        assertTrue(standIns.idleUntil { listed() == listOf("#3", "#7") })

        // A round moves alice up to 2nd in Spring Race (the order stays): the leaderboard service tells the game, whose
        // widgets and open dialog show it.
        fun shows(vararg ranks: String) = standIns.idleUntil {
            nextFrame()
            drawn() == ranks.toList() && listed() == ranks.toList()
        }
        val (springRace, summerCup) = standIns.data.leaderboards
        synchronized(standIns.data) { springRace.addProperty("rank", 2) }
        standIns.gameServer.leaderboardChanged("alice", 501)
        assertTrue(shows("#2", "#7"))

        // Spring Race is extended past Summer Cup, which takes the top (the order changes); later alice moves up to 5th
        // in Summer Cup (the order stays).
        synchronized(standIns.data) { springRace.addProperty("leaderboardEndTime", "2100-06-30T00:00:00") }
        standIns.gameServer.leaderboardChanged("alice", 501)
        assertTrue(shows("#7", "#2"))
        synchronized(standIns.data) { summerCup.addProperty("rank", 5) }
        standIns.gameServer.leaderboardChanged("alice", 502)
        assertTrue(shows("#5", "#2"))
    }
}
