/*
 * Maps tile identifier strings to a fixed set of tile layouts. Each layout carries the icon shape
 * it uses by default.
 */
package com.bralevo.unified.main.openedcategory.gametile

enum class GameTileType(val defaultIconType: IGameItemView.Type) {
    GameTile1(IGameItemView.Type.TILE_10x10),

    GameTile3(IGameItemView.Type.TILE_10x10),

    GameTile4(IGameItemView.Type.TILE_10x10),

    GameTile5(IGameItemView.Type.TILE_15x20),

    GameTile6(IGameItemView.Type.TILE_15x10),

    GameTile7_1(IGameItemView.Type.TILE_15x10),

    GameTile7_3(IGameItemView.Type.TILE_10x10);

    companion object {

        /**
         * Never throws: a null id and any unlisted id both resolve to GameTile1. For example,
         * "tile_game:game_tile_2" falls through to GameTile1.
         */
        fun fromTileId(id: String?): GameTileType {
            if (id == null) {
                return GameTile1
            }

            // The match is exact and case-sensitive, so an id with different casing or extra
            // spaces also falls back to GameTile1.
            return when (id) {
                "tile_game:game_tile_1" -> GameTile1
                "tile_game:game_tile_3" -> GameTile3
                "tile_game:game_tile_4" -> GameTile4
                "tile_game:game_tile_5" -> GameTile5
                "tile_game:game_tile_6" -> GameTile6
                "tile_game:game_tile_7_type_1" -> GameTile7_1
                "tile_game:game_tile_7_type_3" -> GameTile7_3
                else -> GameTile1
            }
        }
    }
}
