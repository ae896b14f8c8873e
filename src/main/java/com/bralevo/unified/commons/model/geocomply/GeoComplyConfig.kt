/*
 * Carries location-check settings bound through Gson: each property reads the JSON key named in
 * its @SerializedName annotation, so Kotlin names can change without changing the wire format.
 * Every boolean flag defaults to false.
 */
package com.bralevo.unified.commons.model.geocomply

import com.google.gson.annotations.SerializedName

data class GeoComplyConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("check_on_login")
    val isCheckOnLogin: Boolean = false,
    @SerializedName("ACL_check_on_sports_page")
    val isACLCheckOnSportsPage: Boolean = false,
    @SerializedName("check_on_sports_page")
    val isCheckOnSportsPage: Boolean = false,
    @SerializedName("block_sports_page_if_check_failed")
    val blockSportsPageIfCheckFailed: Boolean = false,
    @SerializedName("recheck_attempts")
    val recheckAttempts: Int = 5,
    @SerializedName("timeout_interval")
    val timeoutInterval: Long = 60,
    @SerializedName("custom_parameters")
    val geoComplyCustomParameters: Map<String, String>? = null,
    @SerializedName("show_bluetooth_warning")
    val showBluetoothWarining: Boolean = false
)
