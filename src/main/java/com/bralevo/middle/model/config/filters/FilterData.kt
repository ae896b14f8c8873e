/*
 * Gson model pairing a filter id with a mutable list of game ids.
 */
package com.bralevo.middle.model.config.filters

import com.google.gson.annotations.SerializedName

class FilterData {
    @SerializedName("string:ui_filter_id")
    val filterId = ""

    @SerializedName("game_list")
    val gameIds = mutableListOf<String>()
}
