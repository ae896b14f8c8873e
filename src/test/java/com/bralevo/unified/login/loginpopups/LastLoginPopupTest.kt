/*
 * Checks the last-login popup. A player's first login in a session shows no popup. After logging
 * out and back in, the popup names the player and gives a time between a minute before the first
 * login and now. The brand config is patched to turn the feature on, and the shown time is parsed
 * back in UTC so it can be compared with the clock.
 */
package com.bralevo.unified.login.loginpopups

import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alerts
import com.bralevo.testing.logIn
import com.bralevo.testing.logOut
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@RunWith(AppTestRunner::class)
class LastLoginPopupTest {

    /** The licensee has the last-login popup on, reading the server's login times in UTC. */
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"Licensee_Settings\": {" to "\"Licensee_Settings\": { \"last_login\": { \"enabled\": true, " +
            "\"response_time_format\": \"yyyy-MM-dd HH:mm:ss\", \"response_time_zone\": \"UTC\" },"))
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theSecondLoginShowsThePlayerAndTheTimeOfTheFirst() {
        // Truncates the clock to the whole minute because the popup shows only minutes; for
        // example 12:34:56.789 becomes 12:34:00.000.
        val firstLogin = System.currentTimeMillis() / 60_000 * 60_000
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        // The localized message becomes the pattern: {0} is filled with the user name and {1} is
        // replaced by a capturing group for a dd/MM/yyyy HH:mm time, so group 1 of a match holds
        // the shown time.
        val message = Regex(I18N["LOBBY_LAST_LOGIN_POPUP_MESSAGE"].replace("{0}", "alice").replace("{1}", "(\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d)"))
        val popups = {
            lobby.alerts().mapNotNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() }.filter { message.matches(it) }
        }
        // The condition never holds, so this idles the full two seconds, giving any popup from the
        // first login time to appear before the test asserts there is none.
        standIns.idleUntil(seconds = 2) { false }
        assertEquals(emptyList<String>(), popups())

        standIns.logOut(lobby)
        standIns.logIn(lobby, "alice", "secret")
        assertTrue(standIns.idleUntil { popups().isNotEmpty() })
        val shown = message.matchEntire(popups().single())
        val date = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(shown!!.groupValues[1]).time
        // The lower bound leaves one more minute of slack below the truncated first-login minute,
        // and the upper bound is now, since the shown time cannot lie ahead of the clock.
        assertTrue(date in firstLogin - 60_000..System.currentTimeMillis())
    }
}
