/*
 * Immutable login-by-token request made of user name, session token, client platform, type and
 * version, a real-mode integer, language, casino and device id, sent under id
 * UMSGW_UMSLoginByTokenRequest.
 */
package com.bralevo.middle.ums.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.system.common.types.messages.MessagesEnum

class UmsLoginByTokenRequest(@SerializedName("userName")
                             val userName: String, @SerializedName("sessionToken")
                             val sessionToken: String, @SerializedName("clientPlatform")
                             val clientPlatform: String, @SerializedName("clientType")
                             val clientType: String, @SerializedName("clientVersion")
                             val clientVersion: String, @SerializedName("realMode")
                             val realMode: Int, @SerializedName("languageCode")
                             val languageCode: String, @SerializedName("casinoName")
                             val casinoName: String, @SerializedName("deviceId")
                             val deviceId: String) : RequestMessage(MessagesEnum.UMSGW_UMSLoginByTokenRequest.getId()) {

    /**
     * A new Gson is created on each call, and the JSON keys follow the serialized names above.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
