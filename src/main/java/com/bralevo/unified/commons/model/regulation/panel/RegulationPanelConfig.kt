/*
 * Groups the regulation panel settings read from JSON: nested date, time, timer, logo and label
 * configs, plus help search and net position switches.
 */
package com.bralevo.unified.commons.model.regulation.panel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys absent from the JSON
 * keep these defaults.
 */
data class RegulationPanelConfig(
    @SerializedName("date")
    val date: RegulationPanelDateConfig = RegulationPanelDateConfig(),
    @SerializedName("time")
    val time: RegulationPanelTimeConfig = RegulationPanelTimeConfig(),
    @SerializedName("timer")
    val timer: RegulationPanelTimerConfig = RegulationPanelTimerConfig(),
    @SerializedName("regulation_logo")
    val regulationLogo: RegulationLogoConfig = RegulationLogoConfig(),
    @SerializedName("regulation_label")
    val regulationLabel: RegulationLabelConfig = RegulationLabelConfig(),
    @SerializedName("help_search_enabled")
    val helpSearchEnabled: Boolean = false,
    @SerializedName("net_position_enabled")
    val isNetPositionEnabled: Boolean = false
)
