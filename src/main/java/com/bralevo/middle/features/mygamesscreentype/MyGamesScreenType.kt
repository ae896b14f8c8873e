/*
 * Maps the screen setting's JSON values to constants through Gson's SerializedName; an unknown
 * value parses to null.
 */
package com.bralevo.middle.features.mygamesscreentype

import com.google.gson.annotations.SerializedName

/**
 * Which page the My Games screen shows alone (licensee setting "my_games_screen_type"); with no
 * value it shows both.
 */
enum class MyGamesScreenType {
    @SerializedName("favorites")
    FAVORITES,

    @SerializedName("ready_to_play")
    READY_TO_PLAY
}
