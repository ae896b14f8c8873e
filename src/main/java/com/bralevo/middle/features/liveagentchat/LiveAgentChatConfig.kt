/*
 * Holds the live agent chat settings, filled from JSON by Gson as five strings.
 */
package com.bralevo.middle.features.liveagentchat

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property to the snake_case JSON key in its SerializedName, so renaming a
 * property does not change parsing.
 */
data class LiveAgentChatConfig(
    @SerializedName("endpoint_url")
    val endpointUrl: String,
    @SerializedName("department_id")
    val departmentId: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("offline_chat_url")
    val offlineChatUrl: String,
    @SerializedName("online_chat_url")
    val onlineChatUrl: String
)
