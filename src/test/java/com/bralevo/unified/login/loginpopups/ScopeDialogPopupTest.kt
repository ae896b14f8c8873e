/*
 * Follows a guest who taps a game tile, chooses real play and signs in. The login screen must then
 * show a scope dialog with the casino licence text, readable against its background and with its
 * logo, until the game screen replaces it. The file also declares licenceDialogOn, the brand.json
 * patch that ScopeDialogAtLoginTest reuses.
 */
package com.bralevo.unified.login.loginpopups

import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.colourBehind
import com.bralevo.testing.gameScreen
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownViews
import com.bralevo.testing.signIn
import com.bralevo.testing.tapTile
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.gamedetails.GameDetailsFragment
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The licensee tells a logged-in player which licence covers what they play (license_dialog). */
val licenceDialogOn = "brand/brand.json" to ("\"license_dialog\": { \"enabled\": false" to "\"license_dialog\": { \"enabled\": true")

/**
 * Native graphics mode makes Robolectric really draw, which the contrast check between the text
 * colour and the colour behind it relies on.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScopeDialogPopupTest {

    private val standIns = StandIns.withCdnChanges(licenceDialogOn)
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aGuestWhoLogsInToPlayForRealReadsTheCasinoLicenceUntilTheGameOpens() {
        val lobby = standIns.startLobby(app)
        lobby.findViewById<View>(R.id.games_list).tapTile("Moon Reels")
        val details = { lobby.supportFragmentManager.fragments.filterIsInstance<GameDetailsFragment>().lastOrNull()?.view }
        // Waits until the details screen shows its play-for-real button, because clicking it
        // before it exists would fail the findViewById below.
        assertTrue(standIns.idleUntil { details()?.shownViews(R.id.play_real_btn)?.isNotEmpty() == true })
        details()!!.findViewById<View>(R.id.play_real_btn).performClick()
        standIns.signIn(lobby, "alice", "secret")

        val login = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        val scope = { login()?.childFragmentManager?.findFragmentByTag("fragment_scope_tag")?.view }
        assertTrue(standIns.idleUntil { scope()?.isLaidOut == true })
        val text = scope()!!.findViewById<TextView>(R.id.text)
        assertEquals(I18N["LOBBY_LICENSE_MESSAGE_CASINO"], text.text.toString())
        // A ratio of 4.5:1 is the WCAG AA minimum for normal text, so the licence text must be
        // both visible and meet that contrast against what lies behind it.
        assertTrue(text.isSeen() && ColorUtils.calculateContrast(text.currentTextColor, text.colourBehind()) >= 4.5)
        assertTrue(scope()!!.findViewById<View>(R.id.logo).isSeen())

        // Once its time is up it closes by itself, and the game opens.
        standIns.gameScreen(lobby)
        // The login fragment, and with it the scope dialog, must be gone once the game screen is
        // shown.
        assertTrue(login() == null)
    }
}
