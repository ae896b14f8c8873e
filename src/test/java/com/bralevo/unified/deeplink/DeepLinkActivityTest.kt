/*
 * Robolectric tests of how links into the app open the lobby. One test builds DeepLinkActivity
 * directly and checks that it finishes and forwards the link to MainActivity, with the navigator's
 * open action and the same URI. The other tests open browsable outside links and wait until the
 * lobby's fragment container shows the screen the link names. Tests that start from the splash
 * consume its started activity first, so the activity read next is the one the link starts. An
 * unknown host falls back to the main screen, and a game link opened by a guest goes through login
 * before the game starts.
 */
package com.bralevo.unified.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.bralevo.middle.deeplink.DeepLinkNavigator
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.gameScreen
import com.bralevo.testing.shownFragment
import com.bralevo.testing.tap
import com.bralevo.testing.viewOf
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.category.CategoryFragment
import com.bralevo.unified.gamemanagement.manual.GameManagementManualFragment
import com.bralevo.unified.inappsearch.SearchFragment
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment
import com.bralevo.unified.login.nativelogin.LoginFragment
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.moreapp.MoreAppsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeepLinkActivityTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aLoginDeepLinkOpensTheLobbyOnTheLoginScreen() {
        standIns.startSplash(app)
        // The test waits for the splash to start its next activity and then removes that intent,
        // so nextStartedActivity below returns the one DeepLinkActivity starts.
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        shadowOf(app).nextStartedActivity

        val uri = Uri.parse("examplecasino://login")
        // setup() runs create, start and resume, and the activity handles the link during those
        // steps.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()

        // DeepLinkActivity only forwards the link: it has already finished itself by the time it
        // has started the lobby.
        assertTrue(deepLink.isFinishing)
        val lobbyIntent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, lobbyIntent.component?.className)
        assertEquals(DeepLinkNavigator.DEEP_LINK_OPEN_ACTION, lobbyIntent.action)
        assertEquals(uri, lobbyIntent.data)

        // Robolectric records started activities without launching them, so the forwarded intent
        // is launched by hand.
        val lobby = Robolectric.buildActivity(MainActivity::class.java, lobbyIntent).setup().get()
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.any { it is LoginFragment } })
    }

    /** A link to the app tapped outside it (in a browser or a message). */
    private fun outsideLink(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("com.example.casino.notification://$path"))
        .addCategory(Intent.CATEGORY_BROWSABLE)

    /**
     * This is the fragment currently in the lobby's main container, which is the screen the player
     * sees, or null if there is none.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(fragmentContainerId)

    @Test
    fun anOutsideLinkOpensTheLobbyAtTheScreenItNames() {
        standIns.startLobby(app)

        val search = standIns.openLink(app, outsideLink("search?search=roul"))
        // The link's query value must arrive in the search field: search=roul leaves the field
        // reading roul.
        assertTrue(standIns.idleUntil { (search.screen() as? SearchFragment)?.view?.findViewById<EditText>(R.id.searchView)?.text?.toString() == "roul" })

        val category = standIns.openLink(app, outsideLink("category?subPage=table"))
        // subPage=table only has to lead to a CategoryFragment here; which category opens is not
        // checked.
        assertTrue(standIns.idleUntil { category.screen() is CategoryFragment })
    }

    @Test
    fun aGuestWhoOpensAGameLinkIsAskedToLogInAndThenPlaysTheGameForReal() {
        // The link's lobby replaces the one the splash opens (one lobby, whose login runs the game).
        standIns.startSplash(app)
        // The splash's started intent is consumed so that the lobby opened by the link is the one
        // under test.
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        shadowOf(app).nextStartedActivity
        val lobby = standIns.openLink(app, outsideLink("launchgame?gamecode=moon_reels"))

        // For a guest, the game link shows the login screen first. shownFragment returns that
        // screen, or null, and !! fails the test then.
        val login = standIns.shownFragment(lobby, LoginFragment::class.java)!!
        login.viewOf<EditText>(R.id.username_field).setText("alice")
        login.viewOf<EditText>(R.id.password_field).setText("secret")
        login.tap(R.id.login_btn)

        // After login, the game screen's WebView URL must carry 1 in its real parameter.
        assertEquals("1", Uri.parse(shadowOf(standIns.gameScreen(lobby).webView).lastLoadedUrl).getQueryParameter("real"))
    }

    @Test
    fun anOutsideLinkToAScreenTheAppDoesNotHaveOpensTheLobbyAtItsMainScreen() {
        standIns.startLobby(app)

        val lobby = standIns.openLink(app, outsideLink("jackpots"))

        assertTrue(standIns.idleUntil { lobby.screen() is MainScreenFragment })
        // Two more idle rounds, with a condition that is never true, give any late navigation time
        // to happen before the container is checked.
        standIns.idleUntil(2) { false }
        // The container must hold exactly one fragment, the main screen, with no second screen
        // added for the unknown link.
        assertEquals(listOf(MainScreenFragment::class.java),
            lobby.supportFragmentManager.fragments.filter { it.id == lobby.fragmentContainerId }.map { it.javaClass })
    }

    @Test
    fun theForgotPasswordMoreAppsAndGameManagementLinksOpenTheirScreens() {
        standIns.startLobby(app)
        // The keys are link hosts, and each value is the fragment class that host must show.
        val screens = mapOf("forgotPassword" to ForgotPasswordFragment::class.java, "moreapps" to MoreAppsFragment::class.java,
            "gameManagement" to GameManagementManualFragment::class.java)
        screens.forEach { (host, screen) ->
            val lobby = standIns.openLink(app, outsideLink(host))
            // The check also requires isResumed, so a screen that has been added but not yet
            // resumed does not count. The host is the failure message.
            assertTrue(host, standIns.idleUntil { screen.isInstance(lobby.screen()) && lobby.screen()!!.isResumed })
        }
    }
}
