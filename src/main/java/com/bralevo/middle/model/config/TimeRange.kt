/*
 * Gson-mapped time range whose start and end strings may be null.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class TimeRange(
    @SerializedName("time_start")
    val timeStart: String?,
    @SerializedName("time_end")
    val timeEnd: String?
)
