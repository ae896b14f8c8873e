/*
 * Checks that swiping the next-game switch in a running game starts the downloaded game played
 * before it. gold_temple is downloaded and run first so that it qualifies. The main looper is then
 * moved past the lobby's gap between launches, a second game is opened, and its switch is swiped.
 * The switch starts the multiple-games screen with the chosen game in its gameParamsResult extra
 * and finishes the running game's screen.
 */
package com.bralevo.unified.game.quickswitch

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.bralevo.game.download.GameState
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.openGame
import com.bralevo.testing.startedForResult
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.view.SwipeActionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class QuickGameSwitchTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** Drags the switch's picture (the view before its text) [dx] pixels sideways, as a finger does. */
    private fun SwipeActionView.swipe(dx: Float) {
        // The picture is the child just before the first text view; with no text view,
        // indexOfFirst gives -1 and the index -2 fails.
        val picture = children.toList().let { it[it.indexOfFirst { child -> child is TextView } - 1] }
        // The drag starts at x 1000 and moves by dx, so with dx -2000 it ends at x -1000, a long
        // drag to the left.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1000f, 10f, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 1000f + dx, 10f, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1000f + dx, 10f, 0))
    }

    @Test
    fun swipingTheNextGameSwitchOverAGameStartsTheDownloadedGamePlayedBeforeIt() {
        val lobby = standIns.startLobby(app)
        // Quick switch offers downloaded games: the NGM game gold_temple (its package on the stand-in CDN), downloaded
        // and played first.
        val goldTemple = app.middleLayer.gamesRepository.getLobbyGame("gold_temple")!!
        app.middleLayer.gameLayer.downloadGame(goldTemple)
        // The game is run only once it is installed, since Quick switch offers downloaded games.
        assertTrue(standIns.idleUntil { app.middleLayer.gameLayer.getGameState(goldTemple) == GameState.Installed })
        app.middleLayer.runGame(lobby, LaunchGameParams("gold_temple"))
        // The first game must reach the multiple-games screen, so that it counts as played before
        // the second.
        standIns.startedForResult(lobby, MultipleGamesActivity::class.java, 10000)
        // The lobby takes no new game within three seconds of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels"))
        val next = game.requireView().findViewById<SwipeActionView>(R.id.next_swipe_view)
        assertTrue(standIns.idleUntil { next.visibility == View.VISIBLE })
        next.swipe(-2000f)

        val switched = standIns.startedForResult(game.requireActivity(), MultipleGamesActivity::class.java, 10000)
        // The launched game comes from the extra's parameters, so the switch must pass
        // gold_temple's id, not the running game's.
        assertEquals("gold_temple", switched.getParcelableExtra<LaunchGameParams>("gameParamsResult")!!.gameId)
        // The running game's screen finishes once the switch hands over.
        assertTrue(game.requireActivity().isFinishing)
    }
}
