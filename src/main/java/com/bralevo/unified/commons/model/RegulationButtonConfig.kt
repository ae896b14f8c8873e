/*
 * Gson model of two flags, from bottom_panel_enabled and in_game_real_enabled, each false by
 * default.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class RegulationButtonConfig (

    @SerializedName("bottom_panel_enabled")
    val isPanelEnabled: Boolean = false,
    @SerializedName("in_game_real_enabled")
    val isInGameRealEnabled: Boolean = false,
)
