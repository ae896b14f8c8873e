/*
 * Builds AnalyticsEvent instances and fills their placeholders with the current time and, where
 * given, game or timing details.
 */
package com.bralevo.unified.commons.analytics

object Events {
    fun just(@AnalyticsEvent.AnalyticsEventType action: String): AnalyticsEvent {
        val event = AnalyticsEvent(action)
        val currentTime = System.currentTimeMillis()
        // "{date}" receives epoch milliseconds taken at the moment of the call.
        return event.withPlaceholder("{date}", currentTime.toString())
    }

    fun gameEvent(@AnalyticsEvent.AnalyticsEventType action: String, gameName: String, gameId: String): AnalyticsEvent {
        return just(action)
            .withPlaceholder("{gameName}", gameName)
            .withPlaceholder("{gameId}", gameId)
    }

    /**
     * A null start time becomes 0. In that case every elapsed value equals the full current epoch
     * time in milliseconds.
     */
    fun multiStepEvent(@AnalyticsEvent.AnalyticsEventType action: String, eventStartTime: Long?): AnalyticsEvent {
        val event = just(action)
        val timeCompleted = System.currentTimeMillis()
        val startTime = eventStartTime ?: 0L
        val timeElapsed = timeCompleted - startTime
        // Integer division drops the remainder. For example, 2500 ms elapsed gives "2" for the
        // seconds placeholders.
        val timeElapsedSec = timeElapsed / 1000
        event.withPlaceholder("{time}", startTime.toString())
        event.withPlaceholder("{timeCompleted}", timeCompleted.toString())
        event.withPlaceholder("{timeElapsed}", timeElapsed.toString())
        event.withPlaceholder("{app_load_time}", timeElapsedSec.toString())
        event.withPlaceholder("{game_launching_time}", timeElapsedSec.toString())
        return event
    }

    /**
     * Works like just, except the name is checked against the screen-type annotation rather than
     * the event-type one.
     */
    fun screen(@AnalyticsEvent.AnalyticsScreenType screenName: String): AnalyticsEvent {
        val event = AnalyticsEvent(screenName)
        val currentTime = System.currentTimeMillis()
        return event.withPlaceholder("{date}", currentTime.toString())
    }
}
