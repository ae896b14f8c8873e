/*
 * Describes how category tiles are laid out: a column count, a repeating sequence of tile sizes
 * and a single-row tile height taken from an integer resource. The stub factories ask
 * TileInfoFactory for a provider and turn each tile Type into a TileInfo holding that provider's
 * rows and columns. getTileInfo then cycles through the resulting list by adapter position.
 */
package com.bralevo.unified.category

import android.content.Context
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.Type

class TilesConfig private constructor(val columns: Int, tiles: MutableList<TileInfo>, val singleRowTileHeight: Int) {

    /**
     * The list passed in is copied, so later changes to the caller's list do not alter this
     * config.
     */
    private val tiles = ArrayList(tiles)

    fun getTileInfo(position: Int): TileInfo {
        // The position wraps around the tile pattern. With 3 tiles, position 7 maps to index 1. An
        // empty list makes the modulo throw ArithmeticException.
        return tiles[position % tiles.size]
    }

    companion object {

        fun stub(context: Context, tileStyle: Style, pageConfig: Style): TilesConfig {
            // Only the exact string "grid" selects the grid layout. Null or any other value gives
            // the non-grid layout.
            val isGridLayout = "grid" == pageConfig.categoryStyle
            return stub(context, tileStyle, isGridLayout)
        }

        fun stub(
            context: Context,
            tileStyle: Style,
            isGridLayout: Boolean
        ) : TilesConfig {
            val singleRowTileHeight =
                    context.resources.getInteger(R.integer.view_item_single_row)
            val tilesInfoProvider =
                    TileInfoFactory.getTilesInfoProvider(context, tileStyle, isGridLayout)
            val columns = tilesInfoProvider.columnsCount
            val tilesInfo = ArrayList<TileInfo>()
            // The provider's tile list must be set, or the !! throws.
            tilesInfoProvider.tiles!!.mapTo(tilesInfo) { type: Type ->
                TileInfo(tilesInfoProvider.rowsForTile(type),
                        tilesInfoProvider.columnsForTile(type), type)
            }
            return TilesConfig(columns, tilesInfo, singleRowTileHeight)
        }

    }
}
