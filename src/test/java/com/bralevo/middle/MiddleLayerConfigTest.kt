package com.bralevo.middle

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.unified.UnifiedLobby
import com.bralevo.unified.commons.localization.I18N
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.StorageVolumeBuilder
import standin.cdn.ConfigFileServer
import standin.gameserver.GameServerData
import standin.gameserver.GameServerStandIn
import standin.keystore.AndroidKeyStoreStandIn
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiddleLayerConfigTest {

    /** What a phone has and Robolectric lacks: the device key store and a primary storage volume. */
    @Before
    fun prepareTheDevice() {
        AndroidKeyStoreStandIn.install()
        ShadowStorageManager().addStorageVolume(
            StorageVolumeBuilder("primary", File("target"), "Internal storage", Process.myUserHandle(), "mounted")
                .setIsPrimary(true).setFsUuid(StorageManager.UUID_DEFAULT.toString()).build()
        )
    }

    private val cdn = ConfigFileServer(Paths.get("stubs/cdn"))
    private val gameServer: GameServerStandIn

    init {
        cdn.start()
        val data = GameServerData.read(Paths.get("stubs/gameserver/data.json"))
        data.setValue("cdn", cdn.baseUrl)
        gameServer = GameServerStandIn(data)
        gameServer.start()
        cdn.setValue("gameserver.port", gameServer.port.toString())
    }

    @After
    fun tearDown() {
        gameServer.close()
        cdn.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Builds the middle layer as AppModule does and runs the splash's config load against the stand-ins. */
    private fun startMiddleLayer(): MiddleLayer {
        val app = RuntimeEnvironment.getApplication()
        // The phone is on Wi-Fi.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // What Android's bindService hands over: the running download service's binder.
        val downloadService = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), downloadService.onBind(Intent()))
        val middle = MiddleLayer(app, UnifiedLobby(app))
        var error: Throwable? = null
        var done = false
        GlobalScope.launch(Dispatchers.IO) {
            try {
                middle.loadInitialConfigs(false, cdn.baseUrl + "/load.php", "", Intent())
            } catch (e: Throwable) {
                error = e
            }
            done = true
        }
        idleUntil { done }
        error?.let { throw it }
        assertTrue(done)
        return middle
    }

    @Test
    fun theConfigIsLoadedFromTheCdnMergedAndTheGameServerConnected() {
        val middle = startMiddleLayer()
        assertTrue(middle.network.isConnected)
        assertEquals("127.0.0.1", middle.repository.licenseeEnvironmentConfig.address)
        assertEquals(gameServer.port.toString(), middle.repository.licenseeEnvironmentConfig.port)
        assertTrue(middle.gamesRepository.getGames(true).isNotEmpty())
        assertTrue(I18N.get().isInitialized)
        assertTrue(I18N["LOBBY_BUTTON_CLOSE"] != "LOBBY_BUTTON_CLOSE")
    }

    @Test
    fun aPlayerLogsInWithThePasswordTheServerHoldsAndThenSeesTheGamesForPlayers() {
        val middle = startMiddleLayer()
        fun lobbyGameIds() = middle.gamesRepository.getLobbyGames().map { it.id }
        assertFalse(lobbyGameIds().contains("vip_poker"))

        middle.userService.login("alice", "secret", emptyMap())
        idleUntil { middle.userService.userState.isLoggedIn }

        val state = middle.userService.userState
        assertTrue(state.isLoggedIn)
        assertEquals("alice", state.userName)
        // vip_poker's config filter shows it to logged-in players only.
        assertTrue(lobbyGameIds().contains("vip_poker"))
        assertTrue(lobbyGameIds().contains("roulette"))
    }
}
