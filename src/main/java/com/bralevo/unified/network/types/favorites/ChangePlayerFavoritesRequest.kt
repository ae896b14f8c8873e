/*
 * Request to change the player's favorites, carrying a request type and a list of game types; its
 * id is a nullable Int read from MessagesEnum and passed to RequestMessage.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class ChangePlayerFavoritesRequest : RequestMessage(ID) {
    var requestType: String? = null
    var gameTypes: List<String>? = null

    override fun toString(): String {
        return "ChangePlayerFavoritesRequest [requestType=$requestType, " +
                "gameTypes=$gameTypes, ${super.toString()}]"
    }

    companion object {
        val ID: Int? = MessagesEnum.UMSGW_UMSChangePlayerFavoritesRequest.id
    }
}
