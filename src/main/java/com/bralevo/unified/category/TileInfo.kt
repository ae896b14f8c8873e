/*
 * Holds a tile layout's row and column counts together with the game item view type.
 */
package com.bralevo.unified.category

import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

class TileInfo (
        val rows: Int,
        val columns: Int,
        val tileType: IGameItemView.Type,
)
