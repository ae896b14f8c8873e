package com.bralevo.unified.dialogs.popupmessages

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
        // dave has two engagement popups, pushed once he subscribes to dialogs at login.
        val lobby = standIns.startLobbyAndLogIn(app, "dave", "secret")
        for ((dialogId, button) in listOf("welcome-spins" to "CLAIM", "weekend-tournament" to "NO THANKS")) {
            val popup = { lobby.supportFragmentManager.findFragmentByTag(dialogId)?.view?.shownText(button) }
            assertTrue("popup $dialogId", standIns.idleUntil { popup() != null })
            popup()!!.performClick()
        }
        val dave = standIns.data.findAccount("dave")
        assertTrue(standIns.idleUntil { dave.dialogAnswers.size == 2 })
        assertEquals(mapOf("welcome-spins" to "claim", "weekend-tournament" to "decline"), dave.dialogAnswers)
        assertTrue(dave.engagementDialogs.isEmpty())
    }
}
