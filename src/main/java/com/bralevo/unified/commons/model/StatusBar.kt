/*
 * Groups three status bar flags that Gson reads from JSON, and each one defaults to false when its
 * key is absent.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class StatusBar(
    @SerializedName("server_time_enabled")
    val isServerTimeEnabled: Boolean = false,
    @SerializedName("server_time_enabled_by_default")
    val isServerTimeEnabledByDefault: Boolean = false,
    @SerializedName("regulation_panel_enabled")
    val isRegulationPanelEnabled: Boolean = false
)
