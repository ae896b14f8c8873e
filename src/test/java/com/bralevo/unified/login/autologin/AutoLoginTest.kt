/*
 * Checks that the registration page's success callback logs the new player in. The header's
 * registration button opens an external page fragment whose WebView loads the page from the CDN
 * base URL. The test then calls that WebView's client directly with the htcmd success URL carrying
 * a name and password, as the page would when navigating.
 */
package com.bralevo.unified.login.autologin

import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownFragment
import com.bralevo.testing.tapHeaderButton
import com.bralevo.testing.webView
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.externalpage.ExternalPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AutoLoginTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theRegistrationPagesCallbackLogsTheNewPlayerIn() {
        val lobby = standIns.startLobby(app)
        standIns.tapHeaderButton(app, lobby, "LOBBY_BUTTON_REGISTRATION")
        val registration = standIns.shownFragment(lobby, ExternalPageFragment::class.java)!!
        val page = registration.requireView().webView()!!
        // Waits until the WebView's shadow records a loaded URL, then checks that it is the
        // registration page under the CDN's base URL.
        assertTrue(standIns.idleUntil { shadowOf(page).lastLoadedUrl != null })
        assertEquals(standIns.cdn.baseUrl + "/pages/registration.html", shadowOf(page).lastLoadedUrl)

        // The page tells the app that the player registered, with the chosen name and password.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "htcmd://registersuccess?username=bob&password=hunter2")

        // An AutoLoginFragment takes over to log in with the credentials from the callback. Login
        // completes later, hence the wait on the user state.
        assertNotNull(standIns.shownFragment(lobby, AutoLoginFragment::class.java))
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        assertEquals("bob", app.middleLayer.userService.userState.userName)
    }
}
