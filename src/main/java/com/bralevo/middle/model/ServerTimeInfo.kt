/*
 * Server time as a string plus an integer time zone, read from JSON.
 */
package com.bralevo.middle.model

import com.google.gson.annotations.SerializedName

class ServerTimeInfo(
    @field:SerializedName("time") val time: String,
    @field:SerializedName("timeZone") val timeZone: Int
) {
    override fun toString(): String {
        return "ServerTimeInfo [time='${time}', timeZone=${timeZone}]"
    }

}
