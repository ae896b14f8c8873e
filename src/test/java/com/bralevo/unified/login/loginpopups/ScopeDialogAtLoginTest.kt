/*
 * Starts the lobby without a player, logs in from it, and waits until the login screen's scope
 * fragment is laid out before reading its licence text. The login fragment and its child are
 * looked up again on each poll through lambdas, because both appear only after idling.
 */
package com.bralevo.unified.login.loginpopups

import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.logIn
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

/**
 * A login from the lobby takes its licence from the screens the player came from, which the scope log keeps (kept
 * apart from ScopeDialogPopupTest: the log lives as long as the process, and a game opened there would fill it).
 */
@RunWith(AppTestRunner::class)
class ScopeDialogAtLoginTest {

    /**
     * licenceDialogOn is the brand.json patch declared beside ScopeDialogPopupTest, which flips
     * license_dialog to enabled.
     */
    private val standIns = StandIns.withCdnChanges(licenceDialogOn)
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aPlayerWhoLogsInFromTheCasinoLobbyIsToldTheCasinoLicence() {
        val lobby = standIns.startLobby(app)
        standIns.logIn(lobby, "alice", "secret")
        val login = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        val scope = { login()?.childFragmentManager?.findFragmentByTag("fragment_scope_tag")?.view }
        // isLaidOut requires the view to have been measured and placed, not just created, so the
        // text read next belongs to a view that has been shown.
        assertTrue("the casino screens the player came from set the licence", standIns.idleUntil { scope()?.isLaidOut == true })
        assertEquals(I18N["LOBBY_LICENSE_MESSAGE_CASINO"], scope()!!.findViewById<TextView>(R.id.text).text.toString())
    }
}
