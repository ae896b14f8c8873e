/*
 * Downloads a game through the lobby's game layer and checks where its files land. GamesCdn serves
 * three zips under the games_cdn URL: the platform package, the game's package and the games info
 * package. The CDN value is set before startLobby so that the loaded config carries it. After
 * downloadGame, the test idles until the game's state is Installed, then reads the unpacked files
 * from the app's NGM directory.
 */
package com.bralevo.game.download

import android.content.Context
import com.bralevo.testing.AppTestRunner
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

    /**
     * Runs its own HTTP server, closed in tearDown before the StandIns.
     */
    private val gamesCdn = GamesCdn()

    @After
    fun tearDown() {
        gamesCdn.close()
        standIns.close()
    }

    @Test
    fun aDownloadedGamePackageIsUnpackedWhereTheLocalWebServerServesIt() {
        // The config's NGM game_resources_folder is ${games_cdn}/ngm; its games version 1 holds platform, game and games info.
        standIns.cdn.setValue("games_cdn", gamesCdn.baseUrl)
        standIns.startLobby(app)
        // GamesCdn reads files from disk on each request, so the packages only have to exist by
        // the time downloadGame asks for them.
        gamesCdn.zip("ngm/1/platforms/examplecasino/platform.zip", "platform.js" to "var platform = 1;")
        // The game's package as `zip -r` writes it: each folder's entry before its files.
        gamesCdn.zip("ngm/1/gold_temple.zip", "gold_temple/" to null, "gold_temple/index.html" to PAGE)
        gamesCdn.zip("ngm/1/platforms/games_info.zip", "games_info.json" to "{}")
        val gameLayer = app.middleLayer.gameLayer
        // The !! fails the test at once if no lobby game has the id gold_temple.
        val game = app.middleLayer.gamesRepository.getLobbyGame("gold_temple")!!

        gameLayer.downloadGame(game)

        // idleUntil's result is asserted, so an install that never finishes fails here rather than
        // as a missing file below.
        assertTrue(standIns.idleUntil { gameLayer.getGameState(game) == GameState.Installed })
        // The local web server's root for NGM games (its group's folder), where the game's page is served from.
        val root = app.getDir(WebServer.NGM, Context.MODE_PRIVATE)
        assertEquals(PAGE, File(root, "games/gold_temple/index.html").readText())
        assertEquals("var platform = 1;", File(root, "platforms/examplecasino/platform.js").readText())
        // The game's zip is not left among the served files.
        assertFalse(File(root, "games/gold_temple.zip").exists())
    }

    private companion object {
        const val PAGE = "<html><body>Gold Temple</body></html>"
    }
}
