/*
 * Builds fixed-column GamesSection instances for the main screen and derives their grid sizes from
 * integer resources. createGamesSectionWithData sets up a section with the 15x10 tile, the
 * NEW_2020 item view and a column count chosen by tablet or phone. It also sets a span size
 * derived from the total span count. The section is filled only when results are given.
 */
package com.bralevo.unified.main

import android.content.Context
import android.content.res.Resources
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

class GameSectionHandler(private val context: Context) {
    private val resources: Resources = context.resources

    /**
     * Read from resources on every access, so the value follows the current resource
     * configuration.
     */
    private val deviceListColumnCount: Int
        get() {
            return resources.getInteger(R.integer.home_list_view_columns)
        }

    private val tabletListColumnCount: Int
        get() {
            return resources.getInteger(R.integer.home_list_view_columns_tablet)
        }

    fun createGamesSectionWithData(
            style: Style,
            results: List<LobbyGameInfo>? = null,
            middle: IMiddleLayer,
            callback: IGameItemView.ICallback,
            filterId: String = ""
    ): GamesSection {
        val section = GamesSection(context, middle, callback, style, "", IGameItemView.Type.TILE_15x10)
        section.setGameItemType(IGameItemView.ViewType.NEW_2020)
        section.setColumnsCount(listColumnCount.toFloat())
        section.setSpanSize(gamesSectionSpanSize)
        section.filterId = filterId

        // With null results the section is returned without data, leaving it to the caller to
        // fill.
        if (results != null) {
            section.setData(results)
        }

        return section
    }

    val gamesSectionSpanSize: Int
        get() {
            // The column count comes from a separate resource on 3x4 devices.
            val spanSize = if (AndroidUtils.is3x4Device(context)) {
                resources.getInteger(R.integer.opened_category_fixed_columns_type_columns_3x4)
            } else {
                resources.getInteger(R.integer.opened_category_fixed_columns_type_columns)
            }
            // Integer division: a span count of 12 with 3 columns gives a span size of 4; the
            // result is rounded down when the counts do not divide evenly, and a column resource
            // of 0 throws ArithmeticException.
            return spanCount / spanSize
        }
    val listColumnCount: Int
        get() = if (AndroidUtils.isTablet(context)) tabletListColumnCount else deviceListColumnCount

    val spanCount: Int
        get() = resources.getInteger(R.integer.main_screen_total_span_count)
}
