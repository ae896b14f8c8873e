/*
 * Lobby section that adds a nullable game tour id only this class can set.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName

class GameTourSection : Section() {
    @SerializedName("game_tour_id")
    var gameTourId: String? = null
        private set
}
