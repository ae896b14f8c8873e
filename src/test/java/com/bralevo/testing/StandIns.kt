/*
 * Starts the local servers the app talks to during a test, and drives the app's activities through
 * their life cycle with Robolectric, the way Android would launch them. Construction starts every
 * server in the init block and writes each one's base URL into the CDN config and the game-server
 * data. The order there matters: a server's URL is known only once it runs, and later servers need
 * earlier ones. Tests then start the splash, follow each started intent to the next screen, and
 * poll with idleUntil. close stops the servers and drains the main looper before the next test.
 */
package com.bralevo.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.bralevo.unified.MainActivity
import com.bralevo.unified.deeplink.DeepLinkActivity
import com.bralevo.unified.splashscreen.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import standin.bingo.BingoFeedStandIn
import standin.cdn.ConfigFileServer
import standin.ezpush.EzPushStandIn
import standin.gameserver.GameServerData
import standin.gameserver.GameServerStandIn
import standin.pas.PasStandIn
import standin.qrcode.QrCodeServer
import java.io.Closeable
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The config CDN (serving [cdnFiles], stubs/cdn unless told), game-server, EzPush, bingo-feed and QR code stand-ins of stubs/,
 * started on free local ports, and the PAS stand-in on port 80 of a loopback address; the CDN's config points at the
 * servers and its NGM games folder at the CDN's own game packages.
 */
class StandIns(private val cdnFiles: Path = Paths.get("stubs/cdn"), private val removeCdnFilesOnClose: Boolean = false) : Closeable {
    /**
     * Serves cdnFiles, which withCdnChanges points at a temporary copy.
     */
    val cdn = ConfigFileServer(cdnFiles)
    val data: GameServerData = GameServerData.read(Paths.get("stubs/gameserver/data.json"))
    val gameServer: GameServerStandIn
    val pas: PasStandIn
    val ezPush = EzPushStandIn()
    val bingo: BingoFeedStandIn
    val qrCodes = QrCodeServer()

    init {
        // The CDN starts first: its base URL is known only once it runs, and the game-server data
        // needs it.
        cdn.start()
        data.setValue("cdn", cdn.baseUrl)
        gameServer = GameServerStandIn(data)
        gameServer.start()
        // Only the game server's port goes into the config, that port being chosen when the server
        // starts.
        cdn.setValue("gameserver.port", gameServer.port.toString())
        // games_cdn points back at this CDN's games folder, so game packages come from the stubs.
        cdn.setValue("games_cdn", cdn.baseUrl + "/games")
        // PAS is built only after the game server runs, because it is given the game server.
        pas = PasStandIn(data, gameServer)
        pas.start()
        cdn.setValue("pas", pas.baseUrl)
        ezPush.start()
        cdn.setValue("ezpush", ezPush.baseUrl)
        // Bingo reads its own data file and is given the game server; its URL goes both into the
        // CDN config and into the game-server data.
        bingo = BingoFeedStandIn(Paths.get("stubs/bingo/data.json"), gameServer)
        bingo.start()
        cdn.setValue("bingo", bingo.baseUrl)
        data.setValue("bingo", bingo.baseUrl)
        qrCodes.start()
        cdn.setValue("qrcode", qrCodes.baseUrl)
    }

    /** The launcher's intent, pointed at the stand-in CDN's load.php. */
    fun splashIntent(context: Context): Intent = Intent(context, SplashScreenActivity::class.java)
        .putExtra(SplashScreenActivity.EXTRA_LOAD_PHP, cdn.baseUrl + "/load.php")
        .putExtra(SplashScreenActivity.EXTRA_ENV_PATH, "")
        .putExtra(SplashScreenActivity.EXTRA_PLAY_SPLASH_VIDEO, false)

    /** Starts the launcher activity ([intent], pointed at the stand-in CDN unless told) on a phone on Wi-Fi, the player having granted the location the splash checks (unless [locationGranted] is false: a first start). */
    fun startSplash(app: Application, intent: Intent = splashIntent(app), locationGranted: Boolean = true): ActivityController<SplashScreenActivity> {
        // Reports an active, connected Wi-Fi network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The location permission is granted before the activity is created, so the splash sees it
        // from its first check; with locationGranted false it stays ungranted.
        if (locationGranted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Only created here, so that a splash that finishes in onCreate can be returned before the
        // later life-cycle steps.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).create()
        // A splash that hands over to another screen as it is created is not started, as on Android.
        return if (splash.get().isFinishing) splash else splash.start().postCreate(null).resume().visible().topActivityResumed(true)
    }

    /** The screen [from] opens once it has opened one (within 30 s), started as Android starts it; it must be a [type]. */
    fun <T : Activity> nextScreen(from: Activity, type: Class<T>): T = startNextScreen(from, type).get()

    /** [nextScreen], with its controller to move it through its life cycle. */
    fun <T : Activity> startNextScreen(from: Context, type: Class<T>): ActivityController<T> {
        // The cast needs an Activity or another ContextWrapper, whose shadow records the
        // activities it started.
        val started = shadowOf(from as ContextWrapper)
        // peek looks without taking the intent, so nextStartedActivity below still gets it.
        check(idleUntil { started.peekNextStartedActivity() != null }) { "${from.javaClass.simpleName} opened no screen" }
        return startScreen(from, started.nextStartedActivity, type)
    }

    /** Starts the activity Android picks for [intent], an implicit one through the manifest's filters; it must be a [type]. */
    fun <T : Activity> startScreen(context: Context, intent: Intent, type: Class<T>): ActivityController<T> {
        // Resolved through the manifest's intent filters with MATCH_DEFAULT_ONLY, as for a started
        // activity; picked is null when nothing matches, and the check then fails.
        val picked = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        check(picked == type.name) { "$intent starts $picked" }
        // The intent is copied and made explicit, so Robolectric builds the picked type; setup
        // runs it through create, start, resume and visible.
        return Robolectric.buildActivity(type, Intent(intent).setClassName(context, type.name)).setup()
    }

    /** Opens [link] as Android opens a tapped link (to the deep-link screen through the manifest); returns the lobby it opens. */
    fun openLink(context: Context, link: Intent): MainActivity =
        nextScreen(startScreen(context, link, DeepLinkActivity::class.java).get(), MainActivity::class.java)

    /** Starts the app from the launcher and returns the lobby the splash opens once the config is loaded. */
    fun startLobby(app: Application): MainActivity = nextScreen(startSplash(app).get(), MainActivity::class.java)

    /** Runs the main looper until [done] holds or [seconds] pass. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        // Uses the wall clock and not the looper's clock. idle runs only what is due now without
        // moving time on, and the 20 ms sleep gives the app's background threads time to post
        // their work.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // done is checked once more, so a condition met on the last pass still counts; with
        // seconds set to 0 the loop never runs and this is the only check.
        return done()
    }

    companion object {
        /**
         * Stand-ins serving a copy of stubs/cdn in which each file named by [changes] has its text replaced by the new
         * one (an option switched); the copy is removed on close.
         */
        fun withCdnChanges(vararg changes: Pair<String, Pair<String, String>>): StandIns {
            val copy = Files.createTempDirectory("cdn")
            File("stubs/cdn").copyRecursively(copy.toFile())
            // Each change maps a file to an (old, new) pair, and every place where old occurs is
            // replaced.
            for ((file, change) in changes) {
                val text = copy.resolve(file).toFile().readText()
                // A change whose old text is missing fails at once, rather than letting the test
                // run on an unchanged config.
                check(change.first in text) { "$file has no ${change.first}" }
                copy.resolve(file).toFile().writeText(text.replace(change.first, change.second))
            }
            // removeCdnFilesOnClose makes close delete the copy.
            return StandIns(copy, removeCdnFilesOnClose = true)
        }
    }

    /**
     * The CDN files are removed only after every server has stopped. settle runs last, so that the
     * app's reactions to the lost connections run now.
     */
    override fun close() {
        gameServer.close()
        ezPush.close()
        pas.close()
        bingo.close()
        qrCodes.close()
        cdn.close()
        if (removeCdnFilesOnClose) cdnFiles.toFile().deleteRecursively()
        settle()
    }

    /**
     * Runs what the app's threads post to the main looper once its servers are gone (a lost connection's dialogs)
     * while this test's app still stands, until the looper has been quiet for a while; posted later, it would run
     * in the next test of the class, whose setup has no activity thread to inflate it with.
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        var quietSince = System.currentTimeMillis()
        // Ends once 1.5 s pass with nothing to run, or at 10 s in any case. Work posted more than
        // once every 1.5 s therefore keeps the loop going until the deadline.
        while (System.currentTimeMillis() - quietSince < 1_500 && System.currentTimeMillis() < deadline) {
            // isIdle is false while tasks are due, and running them starts the quiet period again.
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
    }
}
