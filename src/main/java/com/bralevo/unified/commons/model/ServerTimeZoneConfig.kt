/*
 * Describes a server time zone setting that Gson fills from snake_case JSON keys, and it is off by
 * default.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class ServerTimeZoneConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("formatted_string")
    val formattedString: String = "z",
    @SerializedName("id")
    val id: String = ""
)
