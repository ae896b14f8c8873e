/*
 * Successful response to a favorites change, carrying ChangePlayerFavoritesInfo; either
 * constructor throws NullPointerException if the MessagesEnum id is null.
 */
package com.bralevo.unified.network.types.favorites

import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class ChangePlayerFavoritesResponse : DataResponseMessage<ChangePlayerFavoritesInfo> {

    constructor() : super(Companion.ID!!)
    constructor(info: ChangePlayerFavoritesInfo?) : super(Companion.ID!!, info)

    companion object {
        var ID: Int? = MessagesEnum.UMSGW_UMSChangePlayerFavoritesResponse.id
    }
}
