/*
 * Gson-mapped settings for the last-login popup and header timestamp; all parameters have
 * defaults, so Kotlin adds a no-argument constructor and missing JSON keys keep them.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class LastLogin(
    @SerializedName("enabled") val isPopupEnabled: Boolean = false,
    @SerializedName("header_time_enabled") val isHeaderTimeEnabled: Boolean = false,
    @SerializedName("response_time_zone") val responseTimeZone: String? = null,
    @SerializedName("response_time_format") val responseTimeFormat: String? = null,
    @SerializedName("header_time_format") val headerTimeFormat: String? = "dd/MM/yyyy HH:mm"
)
