/*
 * Holds the tile layout for one screen mode: the column count, the ordered tile types, and a width
 * and height for each tile size. It answers how many columns and rows a tile type spans.
 */
package com.bralevo.unified.category.model

import com.bralevo.unified.main.openedcategory.gametile.IGameItemView.Type
import kotlin.jvm.JvmField

class ScreenModeConfig {

    @JvmField
    var columnsCount = 0

    @JvmField
    var tiles: List<Type>? = null

    var TILE_10x10: TileJsonInfo? = null

    var TILE_15x10: TileJsonInfo? = null

    var TILE_15x20: TileJsonInfo? = null

    /**
     * Width is the span in columns. A null or unmatched type falls back to the 10x10 dimensions,
     * and the matching field must be set or the !! throws.
     */
    fun columnsForTile(tile: Type?): Int {
        return when (tile) {
            Type.TILE_10x10 -> TILE_10x10!!.width
            Type.TILE_15x10 -> TILE_15x10!!.width
            Type.TILE_15x20 -> TILE_15x20!!.width
            else -> TILE_10x10!!.width
        }
    }

    /**
     * Height is the span in rows, chosen with the same rules as columnsForTile.
     */
    fun rowsForTile(tile: Type?): Int {
        return when (tile) {
            Type.TILE_10x10 -> TILE_10x10!!.height
            Type.TILE_15x10 -> TILE_15x10!!.height
            Type.TILE_15x20 -> TILE_15x20!!.height
            else -> TILE_10x10!!.height
        }
    }

}
