/*
 * Checks that the game advisor opened from a running real-mode game's menu lists the server's
 * advice for that game. The player logs in first, and the game's presenter must report an adviser
 * before the menu entry is tapped. The advisor screen is taken from what the game's screen starts
 * for a result, and its content's titles are compared in order.
 */
package com.bralevo.unified.gameadvisor

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.nextScreenForResult
import com.bralevo.testing.openGame
import com.bralevo.testing.openGameMenu
import com.bralevo.testing.shownTexts
import com.bralevo.testing.tap
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class GameAdvisorTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theGameAdvisorFromTheGameMenuShowsTheServersAdviceForTheRunningGame() {
        val lobby = standIns.startLobby(app)
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        // The game is opened in real mode with the player already logged in.
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels").realMode(true))
        // The game asks the server whether it has advice (data.json's gameAdvice names moon_reels).
        assertTrue(standIns.idleUntil { game.presenter.hasGameAdviser })

        standIns.openGameMenu(game).tap(R.id.menu_button_text, "Game advisor")

        // The game's screen starts the advisor for a result, and the first element of the returned
        // pair is the advisor activity.
        val advisor = standIns.nextScreenForResult(game.requireActivity(), GameAdvisorActivity::class.java, 2).first
        val content = advisor.findViewById<View>(R.id.content_layout)
        // The games of the server's one tab, less the game that is running
        assertTrue(standIns.idleUntil { content.shownTexts(R.id.view_game_title) == listOf("Lucky Wheel", "Starfruit") })
    }
}
