/*
 * Receives analytics events; GameAnalytics holds one instance, installed through init.
 */
package com.bralevo.nativeclient.analytics

import com.bralevo.unified.commons.analytics.AnalyticsEvent

interface GameTracker {
    fun sendEvent(event: AnalyticsEvent)
}
