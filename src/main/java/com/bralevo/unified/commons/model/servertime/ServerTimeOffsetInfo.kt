/*
 * Value holder for a server time zone, timestamp and offset, each defaulting to zero or empty.
 */
package com.bralevo.unified.commons.model.servertime

data class ServerTimeOffsetInfo(
    val offsetFromCurrentTimezone: Long = 0,
    val serverTimeZone: String = "",
    val serverTimestamp: Long = 0
)
