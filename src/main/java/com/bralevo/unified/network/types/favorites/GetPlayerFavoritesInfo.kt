/*
 * Payload of a favorites lookup, holding the list of favorite game entries that toString prints.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.common.types.api.IInfo

class GetPlayerFavoritesInfo : IInfo {
    var favoriteGames: List<String>? = null

    override fun toString(): String {
        return "GetPlayerFavoritesInfo [favoriteGames=$favoriteGames]"
    }
}
