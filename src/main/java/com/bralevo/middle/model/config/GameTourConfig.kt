/*
 * Holds the deserialized tour list and finds a tour by id through a map built lazily on the first
 * lookup.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.game.GameTourModel

class GameTourConfig {
    @SerializedName("tours")
    val tours : List<GameTourModel> = arrayListOf()

    fun getGameTour(tourId: String) = toursMap[tourId]

    private val toursMap: Map<String, GameTourModel> by lazy {
        val res = hashMapOf<String, GameTourModel>()
        for (tour in tours) {
            // A duplicate id keeps the later tour.
            res[tour.id!!] = tour
        }
        return@lazy res
    }
}
