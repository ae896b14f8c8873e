/*
 * Taps the lobby's side menu to check submenus. Help opens a SubmenuActivity that lists FAQ and
 * Terms and conditions, loads the help page from standIns.cdn in an ExternalPageFragment when FAQ
 * is tapped, and shows none of the header's user buttons, before or after a login. Cashier shows a
 * SubmenuFragment inside the lobby with Deposit and Withdraw. labelsSeen checks that row labels
 * are not fully transparent, and userButtons lists the header buttons that are shown.
 */
package com.bralevo.unified.submenu

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapSideMenu
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.externalpage.ExternalPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SubmenuTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /**
     * Depth-first search: the view itself if it is a WebView, else the first WebView among a
     * group's children in child order, else null.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** Each shown row label under [rows] is drawn in a colour that is seen. */
    private fun labelsSeen(rows: View) = rows.shownViews(R.id.settings_item_text).all { Color.alpha((it as TextView).currentTextColor) > 0 }

    /** The header's user buttons that [screen] offers: its own screen serves none of them. */
    private fun userButtons(screen: SubmenuActivity) =
        listOf("Log in", "Register", "Deposit").filter { screen.findViewById<View>(R.id.header_view).shownText(it) != null }

    @Test
    fun aMenuItemWithChildrenOpensTheSubmenuListingThemAndTheCashierOpensItsSubmenu() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val lobby = standIns.startLobby(app)
        lobby.tapSideMenu("Help")
        val submenu = standIns.nextScreen(lobby, SubmenuActivity::class.java)
        assertEquals(emptyList<String>(), userButtons(submenu))
        // A lambda, so each check looks the container up again while its rows are still being
        // filled in.
        val rows = { submenu.findViewById<View>(submenu.fragmentContainerId) }
        assertTrue(standIns.frameUntil { rows().shownTexts(R.id.settings_item_text).isNotEmpty() })
        assertEquals(listOf("FAQ", "Terms and conditions"), rows().shownTexts(R.id.settings_item_text))
        // labelsSeen holds for an empty list too, so this only means something after the wait for
        // rows above.
        assertTrue("the Help rows' texts are seen", labelsSeen(rows()))
        rows().shownRow("FAQ").performClick()
        val page = { submenu.supportFragmentManager.fragments.filterIsInstance<ExternalPageFragment>().firstOrNull()?.view?.webView() }
        assertTrue(standIns.frameUntil { page()?.let { shadowOf(it).lastLoadedUrl } != null })
        assertEquals(standIns.cdn.baseUrl + "/pages/help.html", shadowOf(page()).lastLoadedUrl)
        // Logs in through the user service rather than the screens, then waits for userState to
        // report it.
        app.middleLayer.userService.login("ivan", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapSideMenu("Help")
        assertEquals(emptyList<String>(), userButtons(standIns.nextScreen(lobby, SubmenuActivity::class.java)))

        lobby.tapSideMenu("Cashier")
        val cashier = { lobby.shownScreen() as? SubmenuFragment }
        // Cashier shows in the lobby itself, not in a new screen, so the wait is on the lobby's
        // shown fragment.
        assertTrue(standIns.frameUntil { cashier()?.view?.shownTexts(R.id.settings_item_text) == listOf("Deposit", "Withdraw") })
        assertTrue("the cashier rows' texts are seen", labelsSeen(cashier()!!.requireView()))
    }
}
