/*
 * Holds Gson-mapped switches for showing the date in the logged-in and logged-out lobby, plus a
 * format string defaulting to dd/MM/yyyy.
 */
package com.bralevo.unified.commons.model.regulation.panel

import com.google.gson.annotations.SerializedName

data class RegulationPanelDateConfig(
    @SerializedName("lobby_logged_in")
    val isLobbyLoggedInEnabled: Boolean = false,
    @SerializedName("lobby_logged_out")
    val isLobbyLoggedOutEnabled: Boolean = false,
    @SerializedName("format")
    val format: String = "dd/MM/yyyy"
)
