/*
 * Gson-mapped settings that switch a time display on or off for each of five lobby or game
 * contexts, with a pattern string that defaults to "HH:mm".
 */
package com.bralevo.unified.commons.model.regulation.panel

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor; Gson then keeps false or
 * "HH:mm" for keys missing from the JSON.
 */
data class RegulationPanelTimeConfig(
    @SerializedName("lobby_logged_in")
    val isLobbyLoggedInEnabled: Boolean = false,
    @SerializedName("lobby_logged_out")
    val isLobbyLoggedOutEnabled: Boolean = false,
    @SerializedName("game_real")
    val isGameRealEnabled: Boolean = false,
    @SerializedName("game_fun")
    val isGameFunEnabled: Boolean = false,
    @SerializedName("game_demo")
    val isGameDemoEnabled: Boolean = false,
    @SerializedName("format")
    val format: String = "HH:mm"
)
