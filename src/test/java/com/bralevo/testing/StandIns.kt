package com.bralevo.testing

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.bralevo.unified.splashscreen.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import standin.cdn.ConfigFileServer
import standin.gameserver.GameServerData
import standin.gameserver.GameServerStandIn
import java.io.Closeable
import java.nio.file.Paths

/** The config CDN and game-server stand-ins of stubs/, started on free local ports, the CDN's env pointing at the server. */
class StandIns : Closeable {
    val cdn = ConfigFileServer(Paths.get("stubs/cdn"))
    val gameServer: GameServerStandIn

    init {
        cdn.start()
        val data = GameServerData.read(Paths.get("stubs/gameserver/data.json"))
        data.setValue("cdn", cdn.baseUrl)
        gameServer = GameServerStandIn(data)
        gameServer.start()
        cdn.setValue("gameserver.port", gameServer.port.toString())
    }

    /** The launcher's intent, pointed at the stand-in CDN's load.php. */
    fun splashIntent(context: Context): Intent = Intent(context, SplashScreenActivity::class.java)
        .putExtra(SplashScreenActivity.EXTRA_LOAD_PHP, cdn.baseUrl + "/load.php")
        .putExtra(SplashScreenActivity.EXTRA_ENV_PATH, "")
        .putExtra(SplashScreenActivity.EXTRA_PLAY_SPLASH_VIDEO, false)

    /** Starts the launcher activity on a phone on Wi-Fi, the player having granted the location permissions the splash checks. */
    fun startSplash(app: Application): ActivityController<SplashScreenActivity> {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, splashIntent(app)).setup()
    }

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
