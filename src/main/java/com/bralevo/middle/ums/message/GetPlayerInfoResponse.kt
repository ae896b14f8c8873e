/*
 * Successful reply to the player-info request carrying GetPlayerInfoData; toString serializes the
 * whole message with a new Gson instance, so the payload's fields appear in the JSON.
 */
package com.bralevo.middle.ums.message

import com.google.gson.Gson
import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.system.common.types.messages.MessagesEnum

class GetPlayerInfoResponse : DataResponseMessage<GetPlayerInfoData>(MessagesEnum.UMSGW_UMSGetPlayerInfoResponse.getId()) {

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
