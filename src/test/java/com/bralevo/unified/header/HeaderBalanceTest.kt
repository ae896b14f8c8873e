/*
 * Checks that a guest who logs in from a category screen's header then sees the balance the server
 * holds. The test opens the slots category, finds the header's login button by its localized text,
 * fills and submits the login form and waits for LoginFragment to go, then opens slots again and
 * looks for the amount. The local shownTexts walks the whole window's view tree and keeps only
 * shown TextViews, so every check reads only what is on screen.
 */
package com.bralevo.unified.header

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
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

    /**
     * A view that is not shown yields nothing, and neither do its children, because isShown is
     * false under a hidden parent; buttons are included since Button extends TextView.
     */
    private fun View.shownTexts(): List<TextView> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    @Test
    fun aPlayerWhoLogsInFromTheHeaderSeesTheBalanceTheServerHolds() {
        val lobby = standIns.startLobby(app)
        val slots = app.middleLayer.gamesRepository.getCategory("slots")!!
        lobby.openCategory(slots)
        val root = lobby.window.decorView
        val loginButton = { root.shownTexts().firstOrNull { it.text.toString() == I18N.get("LOBBY_BUTTON_LOGIN") } }
        assertTrue(standIns.idleUntil { loginButton() != null })
        // Before login no shown text contains the amount, so a later match can only come from
        // logging in.
        assertTrue(root.shownTexts().none { it.text.contains("1,000.00") })

        loginButton()!!.performClick()
        val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        assertTrue(standIns.idleUntil { loginScreen() != null })
        loginScreen()!!.requireView().run {
            findViewById<EditText>(R.id.username_field).setText("alice")
            findViewById<EditText>(R.id.password_field).setText("secret")
            findViewById<View>(R.id.login_btn).performClick()
        }
        // loginScreen turning null means the fragment is gone from the manager, which the test
        // takes as the end of the login.
        assertTrue(standIns.idleUntil { loginScreen() == null })

        // The login screen closes to the main screen, which has no header; a screen with the header shows the balance.
        lobby.openCategory(slots)
        // An exact match with the currency sign, stricter than the contains check made before
        // login.
        assertTrue(standIns.idleUntil { root.shownTexts().any { it.text.toString() == "€1,000.00" } })
        // After login the header must no longer show the login button.
        assertTrue(root.shownTexts().none { it.text.toString() == I18N.get("LOBBY_BUTTON_LOGIN") })
    }
}
