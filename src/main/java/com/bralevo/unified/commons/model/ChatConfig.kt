/*
 * Gson-mapped chat settings: a chat type and an optional live-agent configuration.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.features.chat.ChatType
import com.bralevo.middle.features.liveagentchat.LiveAgentChatConfig

data class ChatConfig(

    @SerializedName("type")

    private val typeVal: ChatType? = null,

    @SerializedName("liveagent_chat_config")

    val liveAgentChatConfig: LiveAgentChatConfig? = null

) {

    /**
     * Substitutes NONE when no type was read, so callers never receive a null ChatType.
     */
    val type: ChatType

        get() = typeVal ?: ChatType.NONE

}
