/*
 * Measures elapsed wall-clock milliseconds for named keys. start() records a start time; end()
 * computes and stores the result; duration() returns that stored result, or measures up to the
 * current moment if end() was not called. All public calls are synchronized on the object, and
 * each measurement can be read only once.
 */
package com.bralevo.unified.commons.utils

import androidx.collection.ArrayMap

object Duration {

    private val startTimestampMap: MutableMap<String, Long> = ArrayMap()
    private val durationMap: MutableMap<String, Long> = ArrayMap()

    @Synchronized
    fun start(key: String) {
        startTimestampMap[key] = System.currentTimeMillis()
    }

    @Synchronized
    fun end(key: String) {
        durationMap[key] = calculateDuration(key)
    }

    @Synchronized
    fun duration(key: String): Long {
       // A stored result is removed as it is read, so a second read of the same key without a new
       // start() returns 0.
       return if (durationMap.containsKey(key)) {
            durationMap.remove(key)!!
        } else {
            calculateDuration(key)
        }
    }

    /**
     * The start time is consumed here. For example, a start at 1000 ms and an end at 1250 ms gives
     * 250. A key with no start gives 0.
     */
    private fun calculateDuration(key: String): Long {
        val endTimestamp = System.currentTimeMillis()
        val startTimestamp = startTimestampMap.remove(key)
        return startTimestamp?.let { endTimestamp.minus(startTimestamp) } ?: 0
    }
}
