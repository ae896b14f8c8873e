/*
 * Successful response to a favorites lookup, carrying GetPlayerFavoritesInfo; either constructor
 * throws NullPointerException if the MessagesEnum id is null.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class GetPlayerFavoritesResponse : DataResponseMessage<GetPlayerFavoritesInfo> {
    constructor() : super(Companion.ID!!)
    constructor(info: GetPlayerFavoritesInfo?) : super(Companion.ID!!, info)

    companion object {
        var ID: Int? = MessagesEnum.UMSGW_UMSGetPlayerFavoritesResponse.id
    }
}
