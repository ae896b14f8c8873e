package com.bralevo.unified.readytoplay

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameTile
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.gamedetails.GameDetailsFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DownloadFromDetailsTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aGameDownloadedFromItsDetailsIsReadyToPlayInMyGames() {
        val lobby = standIns.startLobby(app)
        lobby.findViewById<View>(R.id.games_list).gameTile("Starfruit").findViewById<View>(R.id.ripple_effect_button).performClick()
        fun details() = lobby.supportFragmentManager.fragments.filterIsInstance<GameDetailsFragment>().lastOrNull()?.view
        assertTrue(standIns.idleUntil { details()?.shownViews(R.id.download_btn)?.isNotEmpty() == true })
        details()!!.findViewById<View>(R.id.download_btn).performClick()
        // Once installed, the details offer play in place of the download.
        assertTrue(standIns.idleUntil { details()!!.shownViews(R.id.play_real_btn).isNotEmpty() })

        lobby.tapBottomBar("My games")
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MyGamesFragment })
        val screen = lobby.shownScreen()!!
        screen.requireView().findViewById<TabLayout>(R.id.game_fragment_container_tab_layout).getTabAt(1)!!.select()
        val readyToPlay = { screen.childFragmentManager.fragments.firstOrNull { it is ReadyToPlayFragment }?.view }
        assertTrue(standIns.frameUntil { readyToPlay()?.shownTexts(R.id.view_game_title)?.contains("Starfruit") == true })
    }
}
