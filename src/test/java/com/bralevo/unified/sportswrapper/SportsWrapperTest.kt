/*
 * Opens the sports deep link on a running lobby and waits until a SportsWrapperFragment's web view
 * has loaded the sports page under standIns.cdn's base URL.
 */
package com.bralevo.unified.sportswrapper

import android.content.Intent
import android.net.Uri
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.webView
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SportsWrapperTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theSportsLinkOpensTheSportsScreenOnTheServersSportsPage() {
        standIns.startLobby(app)

        val lobby = standIns.openLink(app, Intent(Intent.ACTION_VIEW, Uri.parse("com.example.casino.notification://sports")))

        // Null until the fragment is attached, has a view and that view holds a WebView; after
        // that, the URL the shadow WebView last loaded.
        fun sportsPage() = lobby.supportFragmentManager.fragments.filterIsInstance<SportsWrapperFragment>().firstOrNull()
            ?.view?.webView()?.let { shadowOf(it).lastLoadedUrl }
        assertTrue(standIns.idleUntil { sportsPage() == standIns.cdn.baseUrl + "/pages/sports.html" })
    }
}
