package com.bralevo.unified.promotions

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.logIn
import com.bralevo.testing.logOut
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.promotions.details.MoreInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PromotionsTest {

    /** The changes to stubs/cdn's files that a test's stand-ins serve (see [StandIns.withCdnChanges]). */
    private var cdnChanges = emptyArray<Pair<String, Pair<String, String>>>()
    private val standIns by lazy { StandIns.withCdnChanges(*cdnChanges) }

    @After
    fun tearDown() = standIns.close()

    @Test
    fun thePromotionsScreenListsBothPromotionsAndATappedOneOpensItsDetails() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        lobby.tapBottomBar("Promotions")
        val screen = { lobby.shownScreen()!!.requireView() }
        assertTrue(standIns.frameUntil { lobby.shownScreen() is PromotionsFragment && screen().shownTexts(R.id.promotion_name).size == 2 })
        assertEquals(listOf("Welcome bonus", "Weekend spins"), screen().shownTexts(R.id.promotion_name))
        assertEquals(listOf("Double your first deposit", "Free spins every weekend"), screen().shownTexts(R.id.promotion_detailed_description))

        screen().shownViews(R.id.view_promotion_icon)[1].performClick()
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MoreInfoFragment && screen().shownTexts(R.id.promotion_name).isNotEmpty() })
        assertEquals(listOf("Weekend spins"), screen().shownTexts(R.id.promotion_name))
        assertEquals(listOf("Free spins every weekend"), screen().shownTexts(R.id.promotion_detailed_description))
    }

    @Test
    fun theMainScreensBannerForLoggedInPlayersGoesWhenThePlayerLogsOut() {
        // The main screen starts with a banner section, whose one banner is for logged-in players only.
        cdnChanges = arrayOf(
            "base/base.json" to ("\"home_sections:main\": {" to "\"home_sections:main\": { \"banners\": { \"string:type\": \"promotion_grid\", " +
                "\"string:style_id\": \"promotion_banners:promotion_1\", \"string:promotion_id\": \"banners\", \"filter:filter_\": {} },"),
            "base/base.json" to ("\"Lobby_Layout\": {" to "\"Lobby_Layout\": { \"promotion_banners:promotion_1\": " +
                "{ \"style:content\": { \"promotion_name\": { \"color:text\": \"#FFFFFF\" } } },"),
            "base/base.json" to ("\"promotions\": [" to "\"promotions\": [ { \"id\": \"vip\", \"name\": \"LOBBY_PROMOTION_WEEKEND_NAME\", " +
                "\"type\": \"banner\", \"image_banner_portrait\": \"\${cdn}/lobby_assets/promotion.png\", \"filter:filter_\": { \"allowed_user_state\": \"loggedIn\" } },"))
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        fun MainActivity.banners() = findViewById<View>(R.id.games_list).shownTexts(R.id.promotion_name)

        standIns.logIn(lobby, "alice", "secret")
        lobby.tapBottomBar("Home")
        assertTrue(standIns.frameUntil { lobby.banners() == listOf("Weekend spins") })

        standIns.logOut(lobby)
        assertTrue(standIns.frameUntil { lobby.banners().isEmpty() })
    }
}
