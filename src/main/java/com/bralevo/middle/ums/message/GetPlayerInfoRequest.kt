/*
 * Immutable request for player data from UMS: a request type, an integer list of requested data,
 * optional network filters and a contact-preference flag, each written by Gson under the name in
 * its @SerializedName.
 */
package com.bralevo.middle.ums.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.system.common.types.messages.MessagesEnum

/**
 * This message is used for getting player info from UMS
 */
class GetPlayerInfoRequest(
        @get:RequestType @param:RequestType @field:SerializedName("requestType")
        @field:RequestType
        val requestType: String, @field:SerializedName("requestedPlayerData")
        val requestedPlayerData: List<Int>, @field:SerializedName("playerNetworkDataFilters")
        val playerNetworkDataFilters: List<String>?,
        @field:SerializedName("returnContactPreferences") val returnContactPreferences: Boolean) : RequestMessage(MessagesEnum.UMSGW_UMSGetPlayerInfoRequest.getId()) {

    /**
     * SOURCE retention drops this marker at compile time, so it only documents that requestType
     * should be one of the constants below and checks nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestType

    companion object {
        /**
         * Intended values for requestType; the constructor accepts any string and does not compare
         * it with these.
         */
        const val REQUEST_TYPE_ALL = "all"
        const val REQUEST_TYPE_MARKED = "marked"
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
