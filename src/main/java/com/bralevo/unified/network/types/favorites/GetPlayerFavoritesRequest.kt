/*
 * Request for the player's favorites, carrying the list of requested favorites; its id is a
 * nullable Int read from MessagesEnum and passed to RequestMessage.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class GetPlayerFavoritesRequest : RequestMessage(ID) {
    var requestedFavorites: List<String>? = null

    override fun toString(): String {
        return "GetPlayerFavoritesRequest [requestedFavorites=$requestedFavorites, ${super.toString()}]"
    }

    companion object {
        val ID: Int? = MessagesEnum.UMSGW_UMSGetPlayerFavoritesRequest.id
    }
}
