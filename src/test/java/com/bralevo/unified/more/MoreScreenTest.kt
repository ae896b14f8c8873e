package com.bralevo.unified.more

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.alertWithMessage
import com.bralevo.testing.shownRow
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.moreapp.MoreAppsFragment
import com.bralevo.unified.sportswrapper.SportsWrapperFragment
import com.bralevo.unified.submenu.SubmenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The screen is given 1200dp of height, because the first test expects all fourteen menu rows
 * among the texts on screen at once.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1200dp")
class MoreScreenTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** Opens the More screen from the bottom bar and taps its row [row]. */
    private fun MainActivity.tapMore(row: String) {
        tapBottomBar("More")
        // The menu fills in after its fragment appears, so the click waits for both the fragment
        // and the named row; a false result fails here, before the unchecked calls that follow.
        assertTrue(standIns.frameUntil { shownScreen() is OpenMoreFragment && shownScreen()!!.requireView().shownText(row) != null })
        shownScreen()!!.requireView().shownRow(row).performClick()
    }

    /**
     * A depth-first search: the view itself if it is a WebView, otherwise the first WebView among
     * its children in child order, or null when the tree holds none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /** The URL the external page that the lobby shows on top has loaded, once it has loaded one. */
    private fun MainActivity.pageUrl(): Uri {
        // Read afresh on every frame; it is null while the top screen is not an external page, has
        // no view, or its web view has loaded nothing yet.
        val url = { (shownScreen() as? ExternalPageFragment)?.view?.webView()?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(standIns.frameUntil { url() != null })
        return Uri.parse(url())
    }

    @Test
    fun theMoreScreenListsTheMenuAndOpensMoreAppsWithTheirStorePagesAndTheShareChooser() {
        // The poker app is installed on the phone.
        val poker = ComponentName("com.example.poker", "com.example.poker.MainActivity")
        // Registering a launcher activity makes the package manager report the poker app as
        // installed, which turns its download button into a launch.
        shadowOf(app.packageManager).addActivityIfNotPresent(poker)
        shadowOf(app.packageManager).addIntentFilterForActivity(poker, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val lobby = standIns.startLobby(app)
        lobby.tapMore("More apps")
        // By now the shown screen is More apps, so the menu is found among the fragments the
        // manager still holds.
        assertEquals(
            listOf("Home", "Slots", "Promotions", "My games", "Settings", "Automatic game removal",
                "More apps", "Share",
                "Sports", "Bingo", "My account", "Cashier", "Chat", "Help"),
            (lobby.supportFragmentManager.fragments.first { it is OpenMoreFragment }).requireView().shownTexts(R.id.menuTextView)
        )
        val apps = { lobby.shownScreen()!!.requireView() }
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MoreAppsFragment && apps().shownTexts(R.id.tv_title).size == 2 })
        assertEquals(listOf("Example Poker", "Example Bingo"), apps().shownTexts(R.id.tv_title))
        apps().shownViews(R.id.btn_download)[0].performClick()
        assertEquals(poker, shadowOf(lobby).nextStartedActivity.component)
        // The bingo app is not installed, so its button opens a view intent on the store page that
        // names its package.
        apps().shownViews(R.id.btn_download)[1].performClick()
        val store = shadowOf(lobby).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bingo", store.dataString)

        lobby.tapMore("Share")
        assertTrue(standIns.frameUntil { lobby.alertWithMessage("Tell your friends about the casino") != null })
        // Agreeing in the share dialog starts a chooser that wraps a send intent carrying the
        // app's link in its text.
        lobby.alertWithMessage("Tell your friends about the casino")!!.requireView().findViewById<View>(R.id.positive_button).performClick()
        val chooser = shadowOf(lobby).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("https://casino.example.invalid/app"))
    }

    @Test
    fun theMoreScreenOpensSportsTheAccountTheCashierAndTheChat() {
        val lobby = standIns.startLobby(app)
        lobby.tapMore("Sports")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is SportsWrapperFragment })

        lobby.tapMore("My account")
        // While the player is logged out, My account shows a login screen; the test looks for it
        // among all fragments, not as the shown screen.
        assertTrue(standIns.frameUntil { lobby.supportFragmentManager.fragments.any { it is BaseLoginFragment<*, *> } })
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.frameUntil { app.middleLayer.userService.userState.isLoggedIn })
        lobby.tapMore("My account")
        val account = lobby.pageUrl()
        assertEquals(standIns.cdn.baseUrl + "/pages/account.html", account.buildUpon().clearQuery().build().toString())
        // The token must be 36 characters of lower-case hex digits and hyphens, which is the
        // length of a UUID in its usual text form.
        assertTrue(account.getQueryParameter("token")!!.matches(Regex("[0-9a-f-]{36}")))

        lobby.tapMore("Cashier")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is SubmenuFragment && lobby.shownScreen()!!.requireView().shownTexts(R.id.settings_item_text).isNotEmpty() })
        lobby.shownScreen()!!.requireView().shownRow("Withdraw").performClick()
        assertEquals(standIns.cdn.baseUrl + "/pages/cashier.html", lobby.pageUrl().toString())
        for (page in listOf(account, lobby.pageUrl())) assertEquals(200, (URL(page.toString()).openConnection() as HttpURLConnection).responseCode)

        lobby.tapMore("Chat")
        // The cashier page stays loaded until the chat page replaces it, so the wait is on the
        // path and not on any loaded URL.
        assertTrue(standIns.frameUntil { lobby.pageUrl().path == "/pages/chat.html" })
        assertEquals(standIns.cdn.baseUrl + "/pages/chat.html?lang=en", lobby.pageUrl().toString())
    }
}
