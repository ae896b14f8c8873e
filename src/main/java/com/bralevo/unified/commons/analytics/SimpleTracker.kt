/*
 * Declares screen and event tracking plus saving and resending pending events. logEvent does
 * nothing unless overridden.
 */
package com.bralevo.unified.commons.analytics

interface SimpleTracker {
    fun tagScreen(screen: AnalyticsEvent)
    fun sendEvent(event: AnalyticsEvent)
    fun saveEvents()
    fun sendPendingEvents()
    fun logEvent(sdkName: String?, type: String, event: String) {
        // No-op by default
    }
}
