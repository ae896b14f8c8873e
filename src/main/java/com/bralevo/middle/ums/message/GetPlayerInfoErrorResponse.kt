/*
 * Error reply to the player-info request with an OGPBaseUmsError payload; toString renders the
 * whole message, payload included, as JSON through a new Gson instance.
 */
package com.bralevo.middle.ums.message

import com.google.gson.Gson
import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.system.common.types.galaxy.OGPBaseUmsError
import com.bralevo.system.common.types.messages.MessagesEnum

class GetPlayerInfoErrorResponse : DataResponseMessage<OGPBaseUmsError>(MessagesEnum.UMSGW_UMSGetPlayerInfoErrorResponse.getId()) {

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
