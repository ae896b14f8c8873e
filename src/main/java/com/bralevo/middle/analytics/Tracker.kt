package com.bralevo.middle.analytics

import android.app.Application

import com.bralevo.unified.commons.analytics.SimpleTracker

/**
 * Adds WebView injection, URL placeholder replacement and per-user state to SimpleTracker;
 * TrackersHub passes every call on to each registered tracker.
 */
interface Tracker : SimpleTracker {

    /**
     * Initializes the tracker.
     * @param application application instance
     */
    fun init(application: Application)

    /**
     * Returns the data that should be injected to webView
     */
    fun getSpecificDataToInjectToWebView(urlId: String): String

    /**
     * Updates known data for user.
     */
    fun updateWithTrackerData(userData: ITrackerData)

    /**
     * Replaces the parameters in the url for which the tracker
     * has placeholders
     */
    fun replaceUrlParameters(urlId: String, url: String): String

    /**
     * Cleanup when user logout
     */
    fun onLogout()
}
