package com.bralevo.testing

import androidx.appcompat.app.AppCompatActivity
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.html.game.HtmlGameFragment
import com.bralevo.unified.multiple.MultipleGamesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Launches a game as a tile does (MiddleLayer.runGame), opens the game screen it starts for result 10000
 * and returns its game fragment once the web view has been given a URL.
 */
fun StandIns.openGame(app: LobbyApplication, lobby: AppCompatActivity, params: LaunchGameParams): HtmlGameFragment {
    app.middleLayer.runGame(lobby, params)
    return gameScreen(lobby)
}

/** The game screen the lobby starts next for result 10000, opened, once its web view has been given a URL. */
fun StandIns.gameScreen(lobby: AppCompatActivity): HtmlGameFragment {
    val started = shadowOf(lobby)
    // Other screens the lobby starts meanwhile (the main screen after a login) are passed over.
    var request: ShadowActivity.IntentForResult? = null
    assertTrue("a game screen is started", idleUntil {
        request = request ?: generateSequence { started.nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == MultipleGamesActivity::class.java.name }
        request != null
    })
    assertEquals(10000, request!!.requestCode)
    val game = Robolectric.buildActivity(MultipleGamesActivity::class.java, request!!.intent).setup().get()
    fun fragment() = game.supportFragmentManager.fragments.firstOrNull() as? HtmlGameFragment
    // A blank page may be loaded before the game's.
    assertTrue("the game's page is loaded", idleUntil { fragment()?.let { shadowOf(it.webView).lastLoadedUrl }?.startsWith("http") == true })
    return fragment()!!
}
