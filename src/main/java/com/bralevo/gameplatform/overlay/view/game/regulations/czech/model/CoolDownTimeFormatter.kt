/*
 * Formats a count of seconds as HH:mm:ss by reading it as UTC epoch milliseconds. For example,
 * 3725 gives 01:02:05, and 86400 wraps to 00:00:00.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model

import java.text.SimpleDateFormat
import java.util.TimeZone

class CoolDownTimeFormatter {
    companion object : ICoolDownTimeFormatter {
        override fun formatTime(timeSeconds: Long): String = SimpleDateFormat("HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(timeSeconds * 1000)
    }
}
