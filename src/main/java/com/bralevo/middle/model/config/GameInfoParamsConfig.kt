/*
 * Gson model that lists, for each game code, the line count, the bets per line and a preformatted
 * bet string.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class GameInfoParamsConfig(@field:SerializedName("gameInfoParams") val entryList: List<Entry>) {
    class Entry(@field:SerializedName("gameCode") var gameCode: String, @field:SerializedName("lines") val lines: Int,
                @field:SerializedName("betPerLine") val betsPerLine: LongArray,
                @field:SerializedName("formattedBetPerLine") val formattedBetsPerLine: String)
}
