package com.bralevo.game.download

import android.content.Context
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.html.webserver.WebServer
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(AppTestRunner::class)
class GamePackageWithoutFolderEntriesTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    /** The licensee's games CDN: a folder of game packages served over HTTP. */
    private val packages = Files.createTempDirectory("games-cdn").toFile()
    private val gamesCdn = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(packages, exchange.requestURI.path)
            if (!file.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.set("Content-Length", file.length().toString())
                exchange.sendResponseHeaders(200, -1)
            } else {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { it.write(file.readBytes()) }
            }
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        gamesCdn.stop(0)
        standIns.close()
        packages.deleteRecursively()
    }

    /** A package as `zip -D` and most zip libraries write it: only the files' entries, none for their folders. */
    private fun zip(path: String, vararg entries: Pair<String, String>) {
        val file = File(packages, path).apply { parentFile!!.mkdirs() }
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, text) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
    }

    @Test
    fun aGamePackageWithoutFolderEntriesIsUnpackedAndInstalled() {
        standIns.cdn.setValue("games_cdn", "http://127.0.0.1:${gamesCdn.address.port}")
        standIns.startLobby(app)
        zip("ngm/1/platforms/examplecasino/platform.zip", "platform.js" to "var platform = 1;")
        zip("ngm/1/gold_temple.zip", "gold_temple/index.html" to PAGE)
        zip("ngm/1/platforms/games_info.zip", "games_info.json" to "{}")
        val gameLayer = app.middleLayer.gameLayer
        val game = app.middleLayer.gamesRepository.getLobbyGame("gold_temple")!!

        gameLayer.downloadGame(game)

        assertTrue(standIns.idleUntil { gameLayer.getGameState(game) == GameState.Installed })
        val root = app.getDir(WebServer.NGM, Context.MODE_PRIVATE)
        assertEquals(PAGE, File(root, "games/gold_temple/index.html").readText())
    }

    private companion object {
        const val PAGE = "<html><body>Gold Temple</body></html>"
    }
}
