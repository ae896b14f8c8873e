/*
 * Gson model with in-game and in-lobby flags, both false unless the JSON sets them.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class RealityCheckConfig(

    @SerializedName("in_game_enabled")
    val isInGameEnabled: Boolean = false,
    @SerializedName("in_lobby_enabled")
    val isInLobbyEnabled: Boolean = false,
)
