package com.bralevo.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.bralevo.unified.MainActivity
import com.bralevo.unified.splashscreen.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import standin.cdn.ConfigFileServer
import standin.gameserver.GameServerData
import standin.gameserver.GameServerStandIn
import java.io.Closeable
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The config CDN (serving [cdnFiles], stubs/cdn unless told) and game-server stand-ins of stubs/, started on free
 * local ports, the CDN's env pointing at the server and its NGM games folder at the CDN's own game packages.
 */
class StandIns(cdnFiles: Path = Paths.get("stubs/cdn")) : Closeable {
    val cdn = ConfigFileServer(cdnFiles)
    val data: GameServerData = GameServerData.read(Paths.get("stubs/gameserver/data.json"))
    val gameServer: GameServerStandIn

    init {
        cdn.start()
        data.setValue("cdn", cdn.baseUrl)
        gameServer = GameServerStandIn(data)
        gameServer.start()
        cdn.setValue("gameserver.port", gameServer.port.toString())
        cdn.setValue("games_cdn", cdn.baseUrl + "/games")
    }

    /** The launcher's intent, pointed at the stand-in CDN's load.php. */
    fun splashIntent(context: Context): Intent = Intent(context, SplashScreenActivity::class.java)
        .putExtra(SplashScreenActivity.EXTRA_LOAD_PHP, cdn.baseUrl + "/load.php")
        .putExtra(SplashScreenActivity.EXTRA_ENV_PATH, "")
        .putExtra(SplashScreenActivity.EXTRA_PLAY_SPLASH_VIDEO, false)

    /** Starts the launcher activity on a phone on Wi-Fi, the player having granted the location the splash checks. */
    fun startSplash(app: Application): ActivityController<SplashScreenActivity> {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, splashIntent(app)).setup()
    }

    /** The screen [from] opens once it has opened one (within 30 s), started as Android starts it; it must be a [type]. */
    fun <T : Activity> nextScreen(from: Activity, type: Class<T>): T {
        check(idleUntil { shadowOf(from).peekNextStartedActivity() != null }) { "${from.javaClass.simpleName} opened no screen" }
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == type.name) { "${from.javaClass.simpleName} opened ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the app from the launcher and returns the lobby the splash opens once the config is loaded. */
    fun startLobby(app: Application): MainActivity = nextScreen(startSplash(app).get(), MainActivity::class.java)

    /** Runs the main looper until [done] holds or [seconds] pass. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    override fun close() {
        gameServer.close()
        cdn.close()
    }
}
