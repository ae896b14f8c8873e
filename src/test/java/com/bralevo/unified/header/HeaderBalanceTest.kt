package com.bralevo.unified.header

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class HeaderBalanceTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    private fun View.shownTexts(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun aPlayerWhoLogsInSeesTheBalanceTheServerHoldsInTheHeader() {
        val lobby = standIns.startLobby(app)
        lobby.openCategory(app.middleLayer.gamesRepository.getCategory("slots")!!)
        val root = lobby.window.decorView
        assertTrue(standIns.idleUntil { root.shownTexts().any { it.text.toString() == I18N.get("LOBBY_BUTTON_LOGIN") } })
        assertTrue(root.shownTexts().none { it.text.contains("50.00") })

        // What the login screen's presenter calls with the typed name and password (LoginFragmentTest drives that screen).
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())

        assertTrue(standIns.idleUntil { root.shownTexts().any { it.text.toString() == "£50.00" } })
        assertTrue(root.shownTexts().none { it.text.toString() == I18N.get("LOBBY_BUTTON_LOGIN") })
    }
}
