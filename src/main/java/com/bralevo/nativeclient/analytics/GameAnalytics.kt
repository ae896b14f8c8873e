/*
 * Holds one process-wide GameTracker reached through get(); events sent before init() go to a
 * default tracker that discards them.
 */
package com.bralevo.nativeclient.analytics

import com.bralevo.unified.commons.analytics.AnalyticsEvent

class GameAnalytics private constructor() {
    var tracker: GameTracker = object : GameTracker {
        override fun sendEvent(event: AnalyticsEvent) {}
    }
        private set

    fun init(gameTracker: GameTracker) {
        // A later call replaces the earlier tracker.
        this.tracker = gameTracker
    }

    companion object {
        private val instance = GameAnalytics()
        fun get(): GameAnalytics {
            return instance
        }
    }
}
