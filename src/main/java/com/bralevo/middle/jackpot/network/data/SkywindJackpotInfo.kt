/*
 * Gson model of one jackpot entry: its id, its type, and its pools keyed by string, each holding a
 * `JackpotValue` amount.
 */
package com.bralevo.middle.jackpot.network.data

import com.google.gson.annotations.SerializedName

data class SkywindJackpotInfo(@SerializedName("jackpotId") val jackpotId: String,
                              @SerializedName("jackpotType") val jackpotType: String,
                              @SerializedName("pools") val pools: HashMap<String, JackpotValue>)
