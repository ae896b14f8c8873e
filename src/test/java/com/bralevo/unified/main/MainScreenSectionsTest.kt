package com.bralevo.unified.main

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.frameUntil
import com.bralevo.testing.gameTile
import com.bralevo.testing.isSeen
import com.bralevo.testing.shownScreen
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapWhereShown
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.category.CategoryFragment
import com.bralevo.unified.main.moreapps.AppItemView
import com.bralevo.unified.main.openedcategory.fixedcolumns.CategoryItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class MainScreenSectionsTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    private fun ViewGroup.innerLists(): List<RecyclerView> = (0 until childCount).map { getChildAt(it) }
        .flatMap { child -> listOfNotNull(child as? RecyclerView) + ((child as? ViewGroup)?.innerLists() ?: emptyList()) }

    @Test
    fun theLobbyShowsTheConfiguredCategorySectionWithTheGamesOfThatCategory() {
        val main = standIns.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)

        assertTrue(main.supportFragmentManager.findFragmentById(main.fragmentContainerId) is MainScreenFragment)
        val list = main.findViewById<RecyclerView>(R.id.games_list)
        // The category tiles (Slots, Table games), then the layout's category_grid section: the slots category of
        // brand.json, its slot games in config order (as many as its row shows), none of the table games.
        assertEquals(listOf("Slots", "Table games", "Slots"), list.shownTexts(R.id.categoryTitle))
        val row = list.innerLists().first()
        assertEquals(listOf("Starfruit", "Lucky Sevens", "Moon Reels", "Lucky Wheel"), row.shownTexts(R.id.view_game_title))
        // Each tile's name lies within the tile, on at least half its width.
        assertTrue(row.shownViews(R.id.view_game_title).all { val tile = it.parent as View; it.left >= 0 && it.right <= tile.width && it.width >= tile.width / 2 })

        // The category has more games than its row shows: the row's See all opens the category's screen.
        val seeAll = list.shownViews(R.id.more).single()
        assertTrue(seeAll.isSeen())
        seeAll.tapWhereShown()
        assertTrue(standIns.frameUntil { (main.shownScreen() as? CategoryFragment)?.view?.shownTexts(R.id.view_game_title)?.contains("Gold Temple") == true })
    }

    @Test
    fun theOtherAppsSectionKeepsTheCellsOfAShortPageAsWideAsOnAFullPage() {
        // The operator lists its two other apps (fewer than a page's three columns) on the home screen, under the search.
        val search = "\"search\": { \"string:type\": \"view\", \"string:style_id\": \"style:search\", \"filter:filter_\": {} },"
        StandIns.withCdnChanges(
            "brand/brand.json" to ("\"more_items\": [" to "\"main_screen_more_items\": ["),
            "base/base.json" to (search to search + "\n      \"apps\": { \"string:type\": \"other_apps\", \"filter:filter_\": {} },"),
            "base/base.json" to ("\"tile:tile_1\": {}," to "\"tile:tile_1\": {},\n    \"other_apps:other_apps_\": { \"style:content\": { " +
                "\"label:title\": { \"color:text\": \"#FFFFFF\" }, \"style:app_tile_\": { \"style:content\": { \"label:title\": { \"color:text\": \"#FFFFFF\" } } } } },")
        ).use { apps ->
            val main = apps.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
            val list = main.findViewById<RecyclerView>(R.id.games_list)
            assertTrue(apps.frameUntil { list.shownTexts(R.id.appDescription).size == 2 })
            assertEquals(listOf("Example Poker", "Example Bingo"), list.shownTexts(R.id.appDescription))
            // Each app's cell takes a third of the page, as on a full page, the third cell left empty.
            val cells = list.shownViews(R.id.appDescription).map { it.parent as AppItemView }
            val page = cells.first().parent as ViewGroup
            assertEquals(3, page.childCount)
            assertTrue(cells.all { Math.abs(it.width - page.width / 3) <= 1 })
        }
    }

    @Test
    fun aFixedColumnsCategoryShowsItsHeaderOnceAboveItsTileAndGames() {
        // The operator shows the home screen's Slots section in the fixed-columns layout (layout 4).
        StandIns.withCdnChanges(
            "base/base.json" to ("\"string:grid_id\": \"grid_game:grid_layout_1\"" to "\"string:grid_id\": \"grid_game:grid_layout_4\""),
            "base/base.json" to ("\"tile:tile_1\": {}," to "\"tile:tile_1\": {},\n    \"grid_game:grid_layout_4\": { \"boolean:height_without_title\": false, " +
                "\"style:content\": { \"tile_category:category_tile\": { \"style:content\": { \"label:category_title\": { \"color:text\": \"#FFFFFF\" } } } } },")
        ).use { fixed ->
            val main = fixed.startLobby(RuntimeEnvironment.getApplication() as LobbyApplication)
            val list = main.findViewById<RecyclerView>(R.id.games_list)
            val tileTitle = { list.shownViews(R.id.categoryTitle).firstOrNull { it.parent is CategoryItemView } }
            assertTrue(fixed.frameUntil { tileTitle() != null })
            // One header with its More button, then the category's tile on the row of its first games.
            val item = { view: View -> generateSequence(view) { it.parent as? View }.first { it.parent === list } }
            assertEquals(1, list.shownViews(R.id.more).size)
            val tile = item(tileTitle()!!)
            assertTrue(item(list.shownViews(R.id.more).single()).bottom <= tile.top)
            assertTrue(item(list.gameTile("Starfruit")).top < tile.bottom)
        }
    }
}
