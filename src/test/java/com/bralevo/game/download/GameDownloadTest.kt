package com.bralevo.game.download

import android.content.Context
import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.gameTile
import com.bralevo.testing.nextFrame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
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

    // Moon Reels, shown in the lobby's Slots row, Lucky Wheel and Dragon Dice are NGM games here, downloaded from the games CDN.
    private val standIns = StandIns.withCdnChanges(*listOf("Moon Reels", "Lucky Wheel", "Dragon Dice").map {
        "brand/brand.json" to ("\"$it\", \"game_technology\": \"ngm_html\"" to "\"$it\", \"game_technology\": \"ngm\"")
    }.toTypedArray())
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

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
        gamesCdn.zip("ngm/1/platforms/examplecasino/platform.zip", "platform.js" to "var platform = 1;")
        // The game's package as `zip -r` writes it: each folder's entry before its files.
        gamesCdn.zip("ngm/1/gold_temple.zip", "gold_temple/" to null, "gold_temple/index.html" to PAGE)
        gamesCdn.zip("ngm/1/platforms/games_info.zip", "games_info.json" to "{}")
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

    @Test
    fun aDownloadPausedForAThirdOneKeepsItsProgressBarOnItsTile() {
        standIns.cdn.setValue("games_cdn", gamesCdn.baseUrl)
        val lobby = standIns.startLobby(app)
        gamesCdn.zip("ngm/1/platforms/examplecasino/platform.zip", "platform.js" to "var platform = 1;")
        gamesCdn.zip("ngm/1/platforms/games_info.zip", "games_info.json" to "{}")
        val ids = listOf("moon_reels", "lucky_wheel", "dragon_dice")
        ids.forEach { gamesCdn.zip("ngm/1/$it.zip", "$it/index.html" to PAGE) }
        gamesCdn.slowDownloads = true
        val gameLayer = app.middleLayer.gameLayer
        val games = ids.map { app.middleLayer.gamesRepository.getLobbyGame(it)!! }

        // Two games download at once: the third pauses the first, Moon Reels, until a place is free.
        for (game in games.take(2)) {
            gameLayer.downloadGame(game)
            assertTrue(standIns.idleUntil { gameLayer.getGameState(game) == GameState.Downloading })
        }
        gameLayer.downloadGame(games.last())
        assertTrue(standIns.idleUntil { gameLayer.getGameState(games.first()) == GameState.Paused })

        // Its tile keeps showing how far it got, not the look of a downloaded game.
        val progressBar = { lobby.findViewById<View>(R.id.games_list).gameTile("Moon Reels").findViewById<View>(R.id.view_game_progress) }
        assertFalse(standIns.idleUntil(2) { nextFrame(); !progressBar().isShown })
    }

    private companion object {
        const val PAGE = "<html><body>Gold Temple</body></html>"
    }
}
