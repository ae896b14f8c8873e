package com.bralevo.middle.ums.message

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.bralevo.core.messages.api.DataResponseMessage
import com.bralevo.middle.ums.message.data.UmsLoginByTokenData
import com.bralevo.system.common.types.messages.MessagesEnum

/**
 * The id comes from UMSGW_UMSLoginResponse, not from a LoginByToken-specific entry.
 */
class UmsLoginByTokenResponse : DataResponseMessage<UmsLoginByTokenData>(MessagesEnum.UMSGW_UMSLoginResponse.getId()) {

    override fun toString(): String {
        // Gson writes the whole response as JSON, its UmsLoginByTokenData payload as that payload's
        // own text, which masks the session token.
        return Gson().toJsonTree(this).asJsonObject.apply { data?.let { add("data", JsonParser.parseString(it.toString())) } }.toString()
    }

}
