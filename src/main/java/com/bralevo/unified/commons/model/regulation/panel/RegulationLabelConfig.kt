/*
 * Holds three Gson-mapped switches for whether the regulation label shows in the logged-in lobby,
 * the logged-out lobby and in game, all off by default.
 */
package com.bralevo.unified.commons.model.regulation.panel

import com.google.gson.annotations.SerializedName

data class RegulationLabelConfig(
    @SerializedName("lobby_logged_in")
    val isLobbyLoggedInEnabled: Boolean = false,
    @SerializedName("lobby_logged_out")
    val isLobbyLoggedOutEnabled: Boolean = false,
    @SerializedName("game")
    val isInGameEnabled: Boolean = false
)
