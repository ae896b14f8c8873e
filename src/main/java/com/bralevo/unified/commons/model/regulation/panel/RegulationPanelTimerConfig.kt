/*
 * Gson-mapped settings that switch a timer on or off for lobby, game and real-game-session
 * contexts, and choose whether its time comes from the server, with a pattern string defaulting to
 * "HH:mm".
 */
package com.bralevo.unified.commons.model.regulation.panel

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Kotlin a no-arg constructor, so absent JSON keys leave flags
 * false and format "HH:mm"; the trailing comma is allowed syntax.
 */
data class RegulationPanelTimerConfig(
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
    @SerializedName("based_on_server_time")
    val isTimeBasedOnServer: Boolean = false,
    @SerializedName("game_session_real")
    val isGameSessionRealEnabled: Boolean = false,
    @SerializedName("format")
    val format: String = "HH:mm",
)
