/*
 * Decodes a JSON array of Skywind jackpots with Gson and turns each one into a JackpotInfo keyed
 * by its jackpotId, holding a single value taken from its largest pool.
 */
package com.bralevo.middle.jackpot.network.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralevo.middle.jackpot.JackpotManager
import com.bralevo.middle.jackpot.network.JackpotParser
import com.bralevo.middle.jackpot.network.data.SkywindJackpotInfo
import kotlin.math.roundToLong
import okhttp3.ResponseBody

class SkywindJackpotParser : JackpotParser {

    /**
     * This subclass keeps the generic list type, so Gson reads each array element as
     * SkywindJackpotInfo.
     */
    private class Token : TypeToken<List<SkywindJackpotInfo>>()

    override fun parse(responseBody: ResponseBody): JackpotManager.Jackpots {
        /**
         * Reads the whole body into memory before decoding it.
         */
        val response = responseBody.string()
        val skywindJackpotList: List<SkywindJackpotInfo> = Gson().fromJson(response, Token().type)
        return JackpotManager.Jackpots(transformJackpotList(skywindJackpotList))
    }

    private fun transformJackpotList(skywindJackpotList: List<SkywindJackpotInfo>): List<JackpotManager.JackpotInfo> {
        return skywindJackpotList.map { map(it) }
    }

    private fun map(skywindJackpot: SkywindJackpotInfo): JackpotManager.JackpotInfo {
        // Picks the largest pool amount and scales it by 100, rounded to whole cents, so 12.5
        // becomes 1250. With no pools, the !! throws.
        val value = skywindJackpot.pools.values.maxByOrNull { it.amount }!!.amount * 100
        return JackpotManager.JackpotInfo(skywindJackpot.jackpotId).also {
            // The single value is stored at the index equal to the pool count, so three pools put
            // it at key 3.
            it.values[skywindJackpot.pools.size] = value.roundToLong()
        }
    }
}
