/*
 * Presents a list of trackers as a single Tracker. Most calls go to each tracker in registration
 * order. WebView data takes the first non-empty answer, and URL rewriting passes each tracker's
 * output to the next one. The hub keeps the latest user data and resets it on logout.
 */
package com.bralevo.middle.analytics

import android.app.Application

import com.bralevo.unified.commons.analytics.AnalyticsEvent

import java.util.concurrent.CopyOnWriteArrayList

class TrackersHub : Tracker {

    /**
     * Copy-on-write lets trackers be added or cleared while another thread iterates; a loop
     * already running keeps seeing the old snapshot.
     */
    private val trackers: MutableList<Tracker> = CopyOnWriteArrayList()

    fun addTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    fun clearTrackers() {
        trackers.clear()
    }

    override fun getSpecificDataToInjectToWebView(urlId: String): String {
        for (tracker in trackers) {
            val result = tracker.getSpecificDataToInjectToWebView(urlId)
            // Earlier-registered trackers take priority; if none returns text, the result is
            // empty.
            if (result.isNotEmpty()) return result
        }
        return ""
    }

    override fun init(application: Application) {
        trackers.forEach { it.init(application) }
    }

    var userData: ITrackerData = TrackerData.Builder().build()

    override fun updateWithTrackerData(userData: ITrackerData) {
        this.userData = userData
        trackers.forEach { it.updateWithTrackerData(userData) }
    }

    override fun replaceUrlParameters(urlId: String, url: String): String {
        // With trackers A then B, B rewrites A's result; an empty list returns url unchanged.
        return trackers.fold(url) { acc, tracker ->
            tracker.replaceUrlParameters(urlId, acc)
        }
    }

    override fun onLogout() {
        this.userData = TrackerData.Builder().build()
        trackers.forEach { it.onLogout() }
    }

    override fun saveEvents() {
        trackers.forEach { it.saveEvents() }
    }

    override fun sendEvent(event: AnalyticsEvent) {
        trackers.forEach { it.sendEvent(event) }
    }

    override fun sendPendingEvents() {
        trackers.forEach { it.sendPendingEvents() }
    }

    override fun tagScreen(screen: AnalyticsEvent) {
        trackers.forEach { it.tagScreen(screen) }
    }
}
