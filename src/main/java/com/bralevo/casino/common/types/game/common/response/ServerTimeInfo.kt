/*
 * Plain data holder for the server's time string and time-zone number, both nullable and both
 * printed by toString.
 */
package com.bralevo.casino.common.types.game.common.response

import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo

class ServerTimeInfo : AbstractCasinoGameInfo() {

    var time: String? = null

    var timeZone: Int? = null

    override fun toString(): String {
        return "ServerTimeInfo [time=$time, timeZone=$timeZone]"
    }
}
