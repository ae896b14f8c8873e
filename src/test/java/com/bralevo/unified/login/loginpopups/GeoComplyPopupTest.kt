/*
 * Checks the location check at login, which the licensee turns on by inserting a geolocation
 * setting after the brand type in brand.json. With the device's location off, logging in shows the
 * check dialog inside the login screen with an error and a Retry button. Each text must be seen,
 * localized and readable against the colour behind it. With location on, Retry checks again, and
 * Close ends the check and lets the login finish.
 */
package com.bralevo.unified.login.loginpopups

import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.colourBehind
import com.bralevo.testing.frameUntil
import com.bralevo.testing.isSeen
import com.bralevo.testing.logIn
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.geocomply.GeoComplyDialog
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeoComplyPopupTest {

    /** The licensee checks where the player is with GeoComply at each login. */
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"type\": \"COM\"," to "\"type\": \"COM\", \"geocomply\": { \"enabled\": true, \"check_on_login\": true },"))
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aPlayerWhoseLocationIsOffReadsWhyAtLoginRetriesOnceItIsOnAndClosesTheCheck() {
        val lobby = standIns.startLobby(app)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location is switched off through Robolectric's LocationManager shadow before login, so
        // the first result is the forbidden-location error.
        location.setLocationEnabled(false)
        standIns.logIn(lobby, "alice", "secret")

        val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        // The dialog is found by tag among the login screen's child fragments on every call. It
        // gives null once either the login screen or the dialog is gone.
        val check = { loginScreen()?.childFragmentManager?.findFragmentByTag(GeoComplyDialog.TAG)?.view }
        val shown = { id: Int -> check()?.findViewById<View>(id)?.isShown == true }
        assertTrue(standIns.frameUntil { shown(R.id.error_text) && shown(R.id.positiveButton) })
        val dialog = check()!!
        assertEquals(I18N["LOBBY_GEOCOMPLY_ALERT_USER_FORBID_GEOLOCATION"], dialog.findViewById<TextView>(R.id.error_text).text.trim())
        for (id in listOf(R.id.title_text_view, R.id.description_text_view, R.id.error_text, R.id.negativeButton, R.id.positiveButton)) {
            val text = dialog.findViewById<TextView>(id)
            // Each text must be seen, must not show a raw LOBBY_ key, and must have a contrast
            // ratio of at least 4.5 against the colour behind it. The text itself is the failure
            // message.
            assertTrue(text.text.toString(), text.isSeen() && !text.text.startsWith("LOBBY_") &&
                ColorUtils.calculateContrast(text.currentTextColor, text.colourBehind()) >= 4.5)
        }

        // With location on, Retry checks again; Close ends the check and the login goes on to its end.
        location.setLocationEnabled(true)
        dialog.findViewById<View>(R.id.positiveButton).tapWhereShown()
        // Retry must show progress and hide both the error and the Retry button.
        assertTrue(standIns.frameUntil { shown(R.id.progressView) && !shown(R.id.error_text) && !shown(R.id.positiveButton) })
        dialog.findViewById<View>(R.id.negativeButton).tapWhereShown()
        // Close must remove both the dialog and the login screen, so the dialog going away alone
        // is not enough.
        assertTrue(standIns.idleUntil { check() == null && loginScreen() == null })
    }
}
