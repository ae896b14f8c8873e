/*
 * Helpers that act as Android's activity manager when a test moves between the lobby, game screens
 * and external pages. Under Robolectric a started activity is only recorded, not run. Each helper
 * therefore idles until the expected intent appears in the source activity's shadow queue, asserts
 * on it, and builds the target activity itself. returnResult and backToLobby deliver results and
 * new intents back as the system would. The game helpers wait until the game's web view has an
 * http URL before handing back the fragment.
 */
package com.bralevo.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.appcompat.app.AppCompatActivity
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.externalpage.ExternalPageActivity
import com.bralevo.unified.R
import com.bralevo.unified.html.game.HtmlGameFragment
import com.bralevo.unified.html_game_menu.HtmlMenuDialog
import com.bralevo.unified.multiple.MultipleGamesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * Launches a game as a tile does (MiddleLayer.runGame), opens the game screen it starts for result 10000
 * and returns its game fragment once the web view has been given a URL.
 */
fun StandIns.openGame(app: LobbyApplication, lobby: AppCompatActivity, params: LaunchGameParams): HtmlGameFragment {
    // runGame only records a start on the lobby, and gameScreen then builds that screen.
    app.middleLayer.runGame(lobby, params)
    return gameScreen(lobby)
}

/**
 * The game screen that [from] (the lobby, or a game screen switching to another game) starts next for result 10000,
 * opened, once its web view has been given a URL.
 */
fun StandIns.gameScreen(from: Activity): HtmlGameFragment {
    // .first drops the intent; callers that need it use nextScreenForResult.
    val game = nextScreenForResult(from, MultipleGamesActivity::class.java, 10000).first
    // The game fragment must be the screen's first fragment, and this is null until it is
    // attached.
    fun fragment() = game.supportFragmentManager.fragments.firstOrNull() as? HtmlGameFragment
    // A blank page may be loaded before the game's.
    assertTrue("the game's page is loaded", idleUntil { fragment()?.let { shadowOf(it.webView).lastLoadedUrl }?.startsWith("http") == true })
    return fragment()!!
}

/**
 * The intent of the screen of [type] that [from] starts for [requestCode] (within 30 s). Other screens started for a
 * result meanwhile (the main screen after a login) are passed over.
 */
fun StandIns.startedForResult(from: Activity, type: Class<out Activity>, requestCode: Int): Intent {
    var request: ShadowActivity.IntentForResult? = null
    assertTrue("a ${type.simpleName} is started", idleUntil {
        // Drains the shadow's queue until it is empty (generateSequence stops at null) and keeps
        // the first matching request. Entries before the match are taken off the queue and passed
        // over. Once a request is found it is not searched for again.
        request = request ?: generateSequence { shadowOf(from).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == type.name }
        request != null
    })
    // The request code is checked only after the screen type matched.
    assertEquals(requestCode, request!!.requestCode)
    return request!!.intent
}

/** The screen of [type] that [from] starts for [requestCode], started as Android starts it, and its intent. */
fun <T : Activity> StandIns.nextScreenForResult(from: Activity, type: Class<T>, requestCode: Int): Pair<T, Intent> {
    val intent = startedForResult(from, type, requestCode)
    // setup() runs the create, start, resume and visible steps that Android would run for a
    // started activity.
    return Robolectric.buildActivity(type, intent).setup().get() to intent
}

/** Hands the result that [screen] closed with to [to], which started it with [request], as Android does. */
fun returnResult(screen: Activity, to: Activity, request: Intent) {
    // Only a finishing screen has a result to return.
    assertTrue("${screen.javaClass.simpleName} is closed", screen.isFinishing)
    // The result code and data are those the screen set through setResult.
    shadowOf(to).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/**
 * The running [lobby] brought back by the screen [from], which starts it with CLEAR_TOP|SINGLE_TOP, as Android does: the
 * screens above the lobby ([from] and [above]) are finished and the lobby gets the intent (onNewIntent).
 */
fun StandIns.backToLobby(lobby: ActivityController<MainActivity>, from: Activity, vararg above: Activity) {
    var intent: Intent? = null
    assertTrue("the lobby is started", idleUntil {
        // Drains plain starts the same way startedForResult drains starts for a result.
        intent = intent ?: generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { it.component?.className == MainActivity::class.java.name }
        intent != null
    })
    val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    // Masking with both flags checks that both are set, while allowing other flags too.
    assertEquals(flags, intent!!.flags and flags)
    (above.toList() + from).forEach { it.finish() }
    lobby.newIntent(intent)
}

/** The URL that the next external page [from] opens (within 10 s), started as Android starts it, loads. */
fun StandIns.nextPageUrl(from: Activity): String {
    var page: Intent? = null
    assertTrue("a page is opened", idleUntil(10) {
        page = page ?: generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { it.component?.className == ExternalPageActivity::class.java.name }
        page != null
    })
    // The page screen is built from the found intent and must report a loaded URL before that URL
    // is returned.
    val screen = startScreen(from, page!!, ExternalPageActivity::class.java).get()
    assertTrue("the page loads", idleUntil { screen.loadedPageUrl() != null })
    return screen.loadedPageUrl()!!
}

/** The menu button over the game: the one image on the game's own view. */
fun HtmlGameFragment.menuButton(): ImageView = (requireView() as ViewGroup).children.filterIsInstance<ImageView>().single()

/** Taps the menu button over the game where it is drawn, as a finger does, and returns the menu once it lists its items. */
fun StandIns.openGameMenu(game: HtmlGameFragment): View {
    game.menuButton().tapWhereShown()
    // The latest menu dialog still attached, whose view is null until it is created.
    fun menu() = game.childFragmentManager.fragments.filterIsInstance<HtmlMenuDialog>().lastOrNull { it.isAdded && !it.isRemoving }?.view
    // Waits until at least one item text is shown, not just until the dialog exists.
    assertTrue("the game menu lists items", idleUntil { menu()?.shownViews(R.id.menu_button_text)?.isNotEmpty() == true })
    return menu()!!
}
