package com.bralevo.unified.promotions

import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapBottomBar
import com.bralevo.unified.LobbyApplication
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

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    @Test
    fun thePromotionsScreenListsBothPromotionsAndATappedOneOpensItsDetails() {
        val lobby = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
        lobby.tapBottomBar("Promotions")
        // Re-read each time, because the shown screen changes from the list to the details.
        val screen = { lobby.shownScreen()!!.requireView() }
        // The list fills in after the screen opens, so the wait ends only when both names are
        // shown.
        assertTrue(standIns.frameUntil { lobby.shownScreen() is PromotionsFragment && screen().shownTexts(R.id.promotion_name).size == 2 })
        assertEquals(listOf("Welcome bonus", "Weekend spins"), screen().shownTexts(R.id.promotion_name))
        assertEquals(listOf("Double your first deposit", "Free spins every weekend"), screen().shownTexts(R.id.promotion_detailed_description))

        // The second icon belongs to the second promotion.
        screen().shownViews(R.id.view_promotion_icon)[1].performClick()
        // The details screen uses the same view ids as the list, so the same lookups read its
        // single promotion.
        assertTrue(standIns.frameUntil { lobby.shownScreen() is MoreInfoFragment && screen().shownTexts(R.id.promotion_name).isNotEmpty() })
        assertEquals(listOf("Weekend spins"), screen().shownTexts(R.id.promotion_name))
        assertEquals(listOf("Free spins every weekend"), screen().shownTexts(R.id.promotion_detailed_description))
    }
}
