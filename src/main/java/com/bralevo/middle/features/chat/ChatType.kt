/*
 * Lists the chat kinds, each mapped by Gson to its exact serialized string.
 */
package com.bralevo.middle.features.chat

import com.google.gson.annotations.SerializedName

enum class ChatType {
    @SerializedName("Bralevo")
    BRALEVO,

    @SerializedName("External")
    EXTERNAL,

    @SerializedName("Liveagent")
    LIVE_AGENT,

    @SerializedName("None")
    NONE
}
