/*
 * Checks the leaderboard widgets over an HTML game for a logged-in player in real-money mode. The
 * first test works out what the player sees from the widget stack by Z order and overlap, and
 * opens the list dialog with a tap. It then edits ranks and end times in standIns.data and pushes
 * leaderboardChanged, so both the widgets and the open dialog must update. The second test draws
 * the front widget to a bitmap to find the configured black label background.
 */
package com.bralevo.unified.leaderboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.nextFrame
import com.bralevo.testing.openGame
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.html.game.HtmlGameFragment
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.leaderboard.dialog.LeaderBoardDialog
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class LeaderboardsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** alice, logged in as a player does, in Moon Reels for real money. */
    private fun aliceInAGame() =
        standIns.openGame(app, standIns.startLobbyAndLogIn(app, "alice", "secret"), LaunchGameParams("moon_reels").realMode(true))

    /** The stack of leaderboard widgets over the game. */
    private fun HtmlGameFragment.widgets() = requireView().findViewById<LeaderBoardWidget>(R.id.leaderBoardWidget1).parent as ViewGroup

    @Test
    fun theWidgetsOverAGameShowThePlayersRanksInTheServersLeaderboardsAndATapOnThemListsThem() {
        val game = aliceInAGame()

        // data.json's three leaderboards, in which alice ranks 3rd, 7th and 12th: the widgets that the player sees show a
        // rank, front to back as drawn (the higher Z in front, the later child on a tie; one wholly behind another is not
        // seen), the first two: Spring Race (ending first) over Summer Cup. No notification is shown beside them.
        val stack = game.widgets()
        val widgets = stack.children.filterIsInstance<LeaderBoardWidget>().toList()
        fun LeaderBoardWidget.drawnAt() = RectF(x, y, x + width, y + height)
        // Keeps shown widgets with text and drops any wholly covered by a shown widget of higher
        // Z. It then orders them front to back: asReversed puts later children first, and the
        // stable sort on z keeps that order on ties. Children A, B, C with Z 2, 1, 1 give A, C, B.
        fun drawn() = widgets.filter { it.isShown && it.text.isNotEmpty() }
            .filter { widget -> widgets.none { it.isShown && it.z > widget.z && it.drawnAt().contains(widget.drawnAt()) } }
            .asReversed().sortedByDescending { it.z }.map { it.text }
        assertTrue(standIns.idleUntil { drawn() == listOf("#3", "#7") })
        assertFalse(stack.findViewById<View>(R.id.notification_container).isShown)

        // A tap on the front widget, where it is drawn beside the open games wheel, opens the dialog that lists the
        // leaderboards, from the left in the same order.
        widgets.maxBy { it.z }.tapWhereShown()
        val widget = game.childFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().single()
        // Returns null unless exactly one LeaderBoardDialog sits under the widget fragment.
        // Otherwise it returns its children's texts ordered by x, left to right, casting every
        // child to LeaderBoardWidget.
        fun listed() = widget.childFragmentManager.fragments.filterIsInstance<LeaderBoardDialog>().singleOrNull()?.view
            .let { (it as? ViewGroup)?.children?.sortedBy { item -> item.x }?.map { item -> (item as LeaderBoardWidget).text }?.toList() }
        assertTrue(standIns.idleUntil { listed() == listOf("#3", "#7", "#12") })

        // A round moves alice up to 2nd in Spring Race (the order stays): the leaderboard service tells the game, whose
        // widgets (the first two) and open dialog show it.
        fun shows(vararg ranks: String) = standIns.idleUntil {
            // A frame is advanced before each check, so changes that wait on drawing are seen.
            nextFrame()
            drawn() == ranks.take(2) && listed() == ranks.toList()
        }
        // Destructuring takes the first and third leaderboards from the data's list, in the
        // server's order.
        val (springRace, _, autumnOpen) = standIns.data.leaderboards
        synchronized(standIns.data) { springRace.addProperty("rank", 2) }
        // The game server is told of the change for this account and leaderboard id. Editing the
        // data alone is not what the test relies on.
        standIns.gameServer.leaderboardChanged("alice", 501)
        assertTrue(shows("#2", "#7", "#12"))

        // Autumn Open is cut short and jumps from third to the top: the spare widget behind the second brings it forward,
        // and the old top goes behind the second, which now shows Spring Race.
        synchronized(standIns.data) { autumnOpen.addProperty("leaderboardEndTime", "2099-03-31T00:00:00") }
        standIns.gameServer.leaderboardChanged("alice", 503)
        assertTrue(shows("#12", "#2", "#7"))

        // Spring Race is cut shorter still and takes the top back from second (the order changes); later alice moves
        // up to 9th in Autumn Open (the order stays).
        synchronized(standIns.data) { springRace.addProperty("leaderboardEndTime", "2099-01-31T00:00:00") }
        standIns.gameServer.leaderboardChanged("alice", 501)
        assertTrue(shows("#2", "#12", "#7"))
        synchronized(standIns.data) { autumnOpen.addProperty("rank", 9) }
        standIns.gameServer.leaderboardChanged("alice", 503)
        assertTrue(shows("#2", "#9", "#7"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWidgetsOverAGameAreDrawnInTheColoursOfTheConfig() {
        val stack = aliceInAGame().widgets()
        fun front() = stack.children.filterIsInstance<LeaderBoardWidget>().singleOrNull { it.isShown && it.width > 0 && it.text == "#3" }
        assertTrue(standIns.idleUntil { front() != null })

        // base.json's leader_board_widget sets the rank's label on black (label:text's text_background), which the widget
        // draws as a run of black pixels round the rank.
        val widget = front()!!
        // The widget draws itself into an ARGB_8888 bitmap of its own size.
        val drawn = Bitmap.createBitmap(widget.width, widget.height, Bitmap.Config.ARGB_8888).also { widget.draw(Canvas(it)) }
        // The fold carries the pair (current run, longest run), and a non-black pixel resets the
        // current run to 0. A row black, black, white, black, black, black ends with longest 3.
        fun longestBlackRun(y: Int) = (0 until widget.width)
            .fold(0 to 0) { (run, longest), x -> if (drawn.getPixel(x, y) == Color.BLACK) (run + 1).let { it to maxOf(it, longest) } else 0 to longest }
            .second
        // The check passes if any row holds at least eight consecutive black pixels.
        assertTrue((0 until widget.height).any { longestBlackRun(it) >= 8 })
    }
}
