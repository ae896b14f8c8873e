/*
 * Maps a tile layout name to a tile that restyles game-management rows. Only the ice layout name
 * yields a tile. Any other name, or null, returns null, so callers must handle the case where no
 * tile is returned.
 */
package com.bralevo.unified.gamemanagement.manual

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.gamemanagement.manual.tiles.GameIceTile
import com.bralevo.unified.gamemanagement.manual.tiles.GameTile

object GameTileFactory {

    private const val GAME_ICE_LAYOUT = "game_managment_layout_3"

    fun createGameTile(style: Style?, tileName: String?): GameTile? {

        if(GAME_ICE_LAYOUT == tileName) {
            return GameIceTile(style)
        }
        return null
    }


}
