/*
 * Error response to a favorites change; both constructors pass the MessagesEnum id converted to
 * Int, and the second also passes the ChangePlayerFavoritesError payload.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class ChangePlayerFavoritesErrorResponse : DataResponseMessage<ChangePlayerFavoritesError> {

    constructor() : super(Companion.ID)
    constructor(error: ChangePlayerFavoritesError?) : super(Companion.ID, error)

    companion object {
        var ID: Int = MessagesEnum.UMSGW_UMSChangePlayerFavoritesErrorResponse.getId().toInt()
    }
}
