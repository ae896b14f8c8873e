/*
 * Checks that two toasters pushed at login are shown at the same time, and that closing each by
 * its own close button removes only that toaster and sends a "close" answer to the server. The
 * close button is found through the message text's parent view, so it belongs to that toaster.
 * Each close is waited out before the next, so the second close acts on a toaster that is still
 * shown.
 */
package com.bralevo.unified.dialogs.toaster

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownText
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ToasterDelegateTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theServersTwoToastersAreShownTogetherAndClosedOneByOne() {
        // grace has two toasters, pushed once she subscribes to dialogs at login.
        val lobby = standIns.startLobbyAndLogIn(app, "grace", "secret")
        val root = lobby.window.decorView
        val messages = listOf("You earned 5.00 cashback today.", "Starfruit is now live in the lobby.")
        // Both must be on screen together before either is closed.
        assertTrue(standIns.idleUntil { messages.all { root.shownText(it) != null } })
        for (message in messages) {
            (root.shownText(message)!!.parent as View).findViewById<View>(R.id.close_button).performClick()
            assertTrue(standIns.idleUntil { root.shownText(message) == null })
        }
        val grace = standIns.data.findAccount("grace")
        assertTrue(standIns.idleUntil { grace.dialogAnswers.size == 2 })
        // Answers are keyed by the toasters' ids, not by their message texts.
        assertEquals(mapOf("cashback" to "close", "new-game" to "close"), grace.dialogAnswers)
    }
}
