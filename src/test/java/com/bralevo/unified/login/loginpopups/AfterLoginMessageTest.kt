/*
 * Checks the message shown after login when the licensee turns after_login_popup_enabled on. The
 * CDN copy holding that setting is made when the test class is built, and it is deleted after
 * standIns closes. The login screen must stay open until the message's OK button is pressed, and
 * then both must be gone.
 */
package com.bralevo.unified.login.loginpopups

import android.widget.Button
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertWithMessage
import com.bralevo.testing.cdnWithLicenseeSettings
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AfterLoginMessageTest {

    private val cdnFiles = cdnWithLicenseeSettings("\"after_login_popup_enabled\": true")
    private val standIns = StandIns(cdnFiles)
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() {
        standIns.close()
        cdnFiles.toFile().deleteRecursively()
    }

    @Test
    fun thePlayerAnswersTheMessageShownAfterTheLoginAndTheLoginScreenCloses() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        val message = { lobby.alertWithMessage(I18N.get("LOBBY_AFTER_LOGIN_MESSAGE")) }
        assertTrue(standIns.idleUntil { message() != null })
        // While the message waits for an answer, the login screen has not yet closed.
        assertTrue(loginScreen() != null)

        val ok = message()!!.requireView().findViewById<Button>(R.id.positive_button)
        assertTrue(ok.isShown)
        assertEquals(I18N.get("LOBBY_BUTTON_OK"), ok.text.toString())
        ok.performClick()
        // Both are looked up afresh on each check, so the wait ends only when neither is left.
        assertTrue(standIns.idleUntil { message() == null && loginScreen() == null })
    }
}
