package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when its key is missing, never null.
 */
class MessageTypes(
    /**
     * Message types for logged-in users
     * */
    @SerializedName("logged_in") val loggedInTypes: List<String> = emptyList(),
    /**
     * Message types for guests
     * */
    @SerializedName("logged_out") val loggedOutTypes: List<String> = emptyList(),
    /**
     * Persistent message types
     * */
    @SerializedName("persistent") val persistent: List<String> = emptyList()
)
