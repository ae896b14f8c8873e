/*
 * Gson-mapped location check settings: off by default, blocking unknown locations.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class LocationCheckConfig(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("type") @LocationCheckType val type: Int = LocationCheckType.UNKNOWN_LOCATION_BLOCKED
)
