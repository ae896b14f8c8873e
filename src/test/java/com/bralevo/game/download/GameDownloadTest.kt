package com.bralevo.game.download

import android.content.Context
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.GamesCdn
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.html.webserver.WebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(AppTestRunner::class)
class GameDownloadTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    /** The licensee's games CDN: a folder of game packages served over HTTP. */
    private val gamesCdn = GamesCdn(standIns)

    @After
    fun tearDown() {
        gamesCdn.close()
        standIns.close()
    }

    @Test
    fun aDownloadedGamePackageIsUnpackedWhereTheLocalWebServerServesIt() {
        // The config's NGM game_resources_folder is ${games_cdn}/ngm; its games version 1 holds platform, game and games info.
        standIns.startLobby(app)
        gamesCdn.ngmGame("gold_temple", PAGE)
        val gameLayer = app.middleLayer.gameLayer
        val game = app.middleLayer.gamesRepository.getLobbyGame("gold_temple")!!

        gameLayer.downloadGame(game)

        assertTrue(standIns.idleUntil { gameLayer.getGameState(game) == GameState.Installed })
        // The local web server's root for NGM games (its group's folder), where the game's page is served from.
        val root = app.getDir(WebServer.NGM, Context.MODE_PRIVATE)
        assertEquals(PAGE, File(root, "games/gold_temple/index.html").readText())
        assertEquals("var platform = 1;", File(root, "platforms/examplecasino/platform.js").readText())
        assertFalse(File(root, "games/gold_temple.zip").exists())
    }

    private companion object {
        const val PAGE = "<html><body>Gold Temple</body></html>"
    }
}
