package com.bralevo.unified.bingo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapSideMenu
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(AppTestRunner::class)
class BingoLobbyTest {

    /** A copy of the stand-in CDN's files that a test serves in place of stubs/cdn. */
    private var cdnCopy: Path? = null
    private val standIns by lazy { cdnCopy?.let { StandIns(it, removeCdnFilesOnClose = true) } ?: StandIns() }
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    private fun MainActivity.bingoLobby() = supportFragmentManager.fragments.filterIsInstance<BingoLobbyFragment>().firstOrNull()?.view

    /** The lobby, on the bingo lobby that the side menu's Bingo item opens, once it shows a room. */
    private fun openBingoLobby(): MainActivity {
        val lobby = standIns.startLobby(app)
        lobby.tapSideMenu("Bingo")
        assertTrue(standIns.idleUntil { lobby.bingoLobby()?.shownTexts(R.id.game_title_first)?.isNotEmpty() == true })
        return lobby
    }

    @Test
    fun theBingoLobbyListsTheFeedsRoomsSoonestFirstATabListsItsOwnAndARoomsInfoButtonOpensItsDetails() {
        val lobby = openBingoLobby()

        val rooms = lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list)
        assertEquals(listOf("Bingo Blast", "Lucky 75"), (rooms.adapter as BingoGamesAdapter).games.map { it.displayName })
        assertEquals(listOf("Bingo Blast"), rooms.shownTexts(R.id.game_title_first))
        assertEquals(listOf("All rooms", "90 ball", "75 ball"), lobby.bingoLobby()!!.shownTexts(R.id.category_button))
        assertTrue(lobby.bingoLobby()!!.shownViews(R.id.category_button).all { it.isSeen() })

        // A tap on the 90 ball tab lists its room alone and selects that tab.
        val tabs = { lobby.bingoLobby()!!.shownViews(R.id.category_button) }
        tabs().first { (it as TextView).text == "90 ball" }.tapWhereShown()
        assertTrue(standIns.frameUntil { tabs().filter { it.isSelected }.map { (it as TextView).text.toString() } == listOf("90 ball") })
        assertEquals(listOf("Bingo Blast"), (rooms.adapter as BingoGamesAdapter).games.map { it.displayName })

        rooms.getChildAt(0).findViewById<View>(R.id.game_info).performClick()
        fun details() = lobby.supportFragmentManager.fragments.filterIsInstance<BingoDetailsFragment>().firstOrNull()?.view
        assertTrue(standIns.idleUntil { details()?.findViewById<TextView>(R.id.text)?.text?.toString()?.startsWith("90-ball bingo") == true })
        assertEquals(listOf("Blast ticket"), details()!!.shownTexts(R.id.game_title_second))
    }

    @Test
    fun aRoomTileWhoseInfoButtonHasNoImageIsShown() {
        cdnCopy = Files.createTempDirectory("cdn").also { copy ->
            File("stubs/cdn").copyRecursively(copy.toFile())
            val base = copy.resolve("base/base.json").toFile()
            base.writeText(base.readText().replace("\"string:image\": \"\${cdn}/lobby_assets/bingo_info.png\"", ""))
        }

        val lobby = openBingoLobby()

        // The tile's image loads finish without an image for the button.
        standIns.idleUntil(1) { false }
        assertTrue(lobby.bingoLobby()!!.findViewById<RecyclerView>(R.id.games_list).getChildAt(0).isShown)
    }
}
