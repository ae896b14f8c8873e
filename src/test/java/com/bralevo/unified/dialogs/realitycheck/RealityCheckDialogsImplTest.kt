package com.bralevo.unified.dialogs.realitycheck

import android.widget.Button
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RealityCheckDialogsImplTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theServersRealityCheckIsShownInTheLobbyAndStopGamingLogsThePlayerOut() {
        standIns.startSplash(app)
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val lobby = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val userService = app.middleLayer.userService

        // carol's account has a reality check every second.
        userService.login("carol", "letmein", emptyMap())
        assertTrue(standIns.idleUntil { lobby.alertMessage() != null })
        assertTrue(lobby.alertMessage()!!.matches(Regex("You have been logged in for \\d+ seconds. Do you want to continue playing\\?")))

        val dialog = lobby.supportFragmentManager.fragments.filterIsInstance<AbstractAlertDialogFragment>().first().requireView()
        assertEquals(I18N["LOBBY_REALITY_CHECK_BUTTON_CONTINUE"], dialog.findViewById<Button>(R.id.positive_button).text.toString())
        val stop = dialog.findViewById<Button>(R.id.negative_button)
        assertEquals(I18N["LOBBY_REALITY_CHECK_BUTTON_STOP"], stop.text.toString())
        stop.performClick()
        assertTrue(standIns.idleUntil { !userService.userState.isLoggedIn })
    }
}
