/*
 * Error response to a favorites lookup; both constructors pass the MessagesEnum id converted to
 * Int, and the second also passes the GetPlayerFavoritesError payload.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class GetPlayerFavoritesErrorResponse : DataResponseMessage<GetPlayerFavoritesError> {
    constructor() : super(Companion.ID)
    constructor(error: GetPlayerFavoritesError?) : super(Companion.ID, error)

    companion object {
        var ID: Int = MessagesEnum.UMSGW_UMSGetPlayerFavoritesErrorResponse.getId().toInt()
    }
}
