package com.bralevo.unified.sportswrapper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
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

    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun theSportsLinkOpensTheSportsScreenOnTheServersSportsPage() {
        standIns.startLobby(app)

        val lobby = standIns.openLink(app, Intent(Intent.ACTION_VIEW, Uri.parse("com.example.casino.notification://sports")))

        fun sportsPage() = lobby.supportFragmentManager.fragments.filterIsInstance<SportsWrapperFragment>().firstOrNull()
            ?.view?.webView()?.let { shadowOf(it).lastLoadedUrl }
        assertTrue(standIns.idleUntil { sportsPage() == standIns.cdn.baseUrl + "/pages/sports.html" })
    }
}
