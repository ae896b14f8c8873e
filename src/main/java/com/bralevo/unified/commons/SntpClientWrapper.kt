/*
 * Returns the current year, preferring network time from an NTP server and falling back to the
 * device clock when the request fails.
 */
package com.bralevo.unified.commons

import android.net.SntpClient
import android.os.SystemClock

import java.util.Calendar

class SntpClientWrapper {

    private val sntpClient = SntpClient()
    private val TIMEOUT = 3000
    private val SNTP_HOST = "pool.ntp.org"

    suspend fun getYear(): Int {
        if (sntpClient.requestTime(SNTP_HOST, TIMEOUT)) {
            // The NTP reading is advanced by the time elapsed since it was taken, for example
            // ntpTime 1,000,000, elapsedRealtime 800, reference 500 gives 1,000,300 ms.
            val now = sntpClient.ntpTime + SystemClock.elapsedRealtime() - sntpClient.ntpTimeReference
            val calendar = Calendar.getInstance().apply { timeInMillis = now }
            return calendar.get(Calendar.YEAR)
        }

        return Calendar.getInstance().get(Calendar.YEAR)
    }
}
