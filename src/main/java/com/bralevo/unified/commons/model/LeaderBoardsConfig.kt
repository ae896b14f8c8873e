/*
 * Gson-mapped switches for leaderboards and their HTML5 variant, both off by default.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class LeaderBoardsConfig(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("html5_enabled") val isHtml5Enabled: Boolean = false
)
