/*
 * Robolectric test of the debug window that a running game's Debug button opens. It opens the
 * lobby and a game, taps the button where it is drawn, and then drives the window's buttons one
 * after another. The blocked-game dialog is checked for visible, translated, high-contrast text
 * and then closed; the validation tool is opened; and a local notification is posted and tapped so
 * that it opens the promotions screen. Each step waits on the game activity's fragments, or reads
 * the app's notifications, before it checks anything.
 */
package com.bralevo.unified.debug

import android.app.Notification
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alerts
import com.bralevo.testing.colourBehind
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownText
import com.bralevo.testing.openGame
import com.bralevo.testing.shownNotifications
import com.bralevo.testing.shownViews
import com.bralevo.testing.tap
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.promotions.PromotionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class DebugWindowTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Native graphics mode makes Robolectric actually render the views, and the colour and
     * contrast checks below depend on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGamesDebugButtonOpensTheDebugWindowWhoseButtonsOpenTheBlockedGameDialogAndTheValidationToolAndPostALocalNotification() {
        val lobby = standIns.startLobby(app)
        // requireActivity gives the game's own activity, and the debug window's fragments live
        // there rather than in the lobby.
        val game = standIns.openGame(app, lobby, LaunchGameParams("moon_reels")).requireActivity()

        // The tap lands where the "Debug" text is drawn instead of calling performClick, so the
        // label must really be shown. If it is not, !! fails the test.
        game.window.decorView.shownText("Debug")!!.tapWhereShown()
        val fragments = game.supportFragmentManager
        // The test waits until the window fragment has a view. single() then fails if more than
        // one window was opened.
        assertTrue(standIns.idleUntil { fragments.fragments.any { it is DebugWindow && it.view != null } })
        val window = fragments.fragments.filterIsInstance<DebugWindow>().single().requireView()
        // Native login is offered only from the lobby where the web login is on: not here.
        assertEquals(emptyList<View>(), window.shownViews(R.id.show_native_login))

        // The blocked-game dialog says so in words drawn readable on it, and its OK closes it.
        window.findViewById<Button>(R.id.blocked_games_dialog).performClick()
        // This is looked up again on every call. It gives the view of the last alert tagged
        // BlockedGameDialog, or null once that alert is dismissed.
        val blocked = { game.alerts().lastOrNull { it.tag == "BlockedGameDialog" }?.view }
        // The dialog must be laid out before its texts' visibility and colours are read.
        assertTrue(standIns.idleUntil { blocked()?.isLaidOut == true })
        val ok = blocked()!!.findViewById<TextView>(R.id.positive_button)
        for (text in listOf(blocked()!!.findViewById(R.id.message_textview), ok)) {
            // Each text must be seen, must not still start with the GAMEUI_ key prefix, and must
            // have a contrast ratio of at least 4.5 to 1 against the colour drawn behind it.
            assertTrue(text.text.toString(), text.isSeen() && !text.text.startsWith("GAMEUI_") &&
                ColorUtils.calculateContrast(text.currentTextColor, text.colourBehind()) >= 4.5)
        }
        ok.tapWhereShown()
        assertTrue(standIns.idleUntil { blocked() == null })

        window.findViewById<Button>(R.id.native_validation_tool).performClick()
        assertTrue(standIns.idleUntil { fragments.fragments.any { it is NativeValidationToolFragment && it.view != null } })
        val tool = fragments.fragments.filterIsInstance<NativeValidationToolFragment>().single().requireView()
        // The tool counts as open only when its run_tests view is shown.
        assertTrue(tool.findViewById<View>(R.id.run_tests).isShown)

        window.findViewById<Button>(R.id.local_notification).performClick()
        // single() also checks that the button posted exactly one notification.
        val notification = app.shownNotifications().single()
        assertEquals("Promotions Page", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The tapped notification's intent is opened as a link, and the activity it starts must
        // show PromotionsFragment.
        val opened = standIns.openLink(app, app.tap(notification))
        assertTrue(standIns.idleUntil { opened.supportFragmentManager.fragments.any { it is PromotionsFragment } })
    }
}
