package com.bralevo.unified.dialogs.popupmessages

import com.bralevo.casino.common.types.game.common.notification.PlayerDialogInfo
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogNotification
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownText
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class EngagementDialogSupportTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theServersTwoPopupsAreShownOneAfterTheOtherAndTheirAnswersReachTheServer() {
        // dave's two engagement popups come from the operator once his login's requests are done, pushed together; the
        // lobby shows them one at a time.
        val dave = standIns.data.findAccount("dave")
        // Copies the popups and empties the account's list, so the lobby receives them only
        // through the pushes below.
        val sent = dave.engagementDialogs.toList().also { dave.engagementDialogs.clear() }
        val lobby = standIns.startLobbyAndLogIn(app, "dave", "secret")
        // Pushing before this point could mix the popups with what login itself delivers.
        assertTrue(standIns.idleUntil { app.middleLayer.leaderboardHelper.leaderboardsStateFlow.value.isNotEmpty() })
        // Restored under the data lock, since the server's threads read the same account data.
        synchronized(standIns.data) { dave.engagementDialogs.addAll(sent) }
        // Each popup is pushed as its JSON text in the notification's dialigInfoJson field.
        sent.forEach { standIns.gameServer.push("dave", PlayerDialogNotification(PlayerDialogInfo().apply { dialigInfoJson = it.toString() })) }
        // Sleeping rather than idling lets both pushes arrive while the main thread does not run,
        // so the app holds two popups before it shows either.
        Thread.sleep(1000) // the app takes both in before its main thread runs on
        val popups = listOf("welcome-spins" to "CLAIM", "weekend-tournament" to "NO THANKS")
        for ((dialogId, button) in popups) {
            val popup = { lobby.supportFragmentManager.findFragmentByTag(dialogId)?.view?.shownText(button) }
            assertTrue("popup $dialogId", standIns.idleUntil { popup() != null })
            // Exactly one of the two popups is on screen at each step, and it is the current one.
            assertEquals(listOf(dialogId), popups.map { it.first }.filter { lobby.supportFragmentManager.findFragmentByTag(it) != null })
            popup()!!.performClick()
        }
        assertTrue(standIns.idleUntil { dave.dialogAnswers.size == 2 })
        // The tapped buttons "CLAIM" and "NO THANKS" reach the server as "claim" and "decline".
        assertEquals(mapOf("welcome-spins" to "claim", "weekend-tournament" to "decline"), dave.dialogAnswers)
        // Answered popups are removed from the account's list.
        assertTrue(dave.engagementDialogs.isEmpty())
    }

    @Test
    fun aPopupWithAnImageAndNoMessageTextIsShownAndItsAnswerReachesTheServer() {
        // The operator sends dave's first popup with an image and its buttons, without a message text.
        val dave = standIns.data.findAccount("dave")
        // Works on a deep copy, so the stored popup is not changed before the list is cleared.
        val sent = dave.engagementDialogs.first().deepCopy().apply {
            remove("message")
            getAsJsonObject("dialogData").addProperty("imageUrl", standIns.cdn.baseUrl + "/lobby_assets/logo.png")
        }
        dave.engagementDialogs.clear()
        val lobby = standIns.startLobbyAndLogIn(app, "dave", "secret")
        assertTrue(standIns.idleUntil { app.middleLayer.leaderboardHelper.leaderboardsStateFlow.value.isNotEmpty() })
        synchronized(standIns.data) { dave.engagementDialogs.add(sent) }
        standIns.gameServer.push("dave", PlayerDialogNotification(PlayerDialogInfo().apply { dialigInfoJson = sent.toString() }))
        val claim = { lobby.supportFragmentManager.findFragmentByTag("welcome-spins")?.view?.shownText("CLAIM") }
        assertTrue(standIns.idleUntil { claim() != null })
        claim()!!.performClick()
        assertTrue(standIns.idleUntil { dave.dialogAnswers.isNotEmpty() })
        assertEquals(mapOf("welcome-spins" to "claim"), dave.dialogAnswers)
    }
}
