package com.bralevo.middle.analytics

import android.content.Intent
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.SimpleAnalytics

interface Analytics: SimpleAnalytics {
    val lastTaggedScreen: AnalyticsEvent?

    val tracker: Tracker

    /**
     * Must be called before events are sent; receives the intent the app was started with.
     */
    fun init(initialIntent: Intent)

    /**
     * tries to map event to a tracker events and send them to all sdk trackers:
     * 1. [com.bralevo.middle.model.sdk.SdkInfo.eventsMap] with [AnalyticsEvent.action] key
     * to get specific tracker event name.
     * 2. [com.bralevo.middle.model.sdk.SdkInfo.params] with [AnalyticsEvent.action] key.
     * map values are params values that will be specific for tracker and override [com.bralevo.middle.model.sdk.SdkInfo.commonParams] params (if some names match).
     * 3. [com.bralevo.middle.model.sdk.SdkInfo.commonParams] map values are params values that will be common for all app.
     * [AnalyticsEvent.fields] override [com.bralevo.middle.model.sdk.SdkInfo.commonParams] params (if some names match).
     *
     * @param event event to map
     */
    fun trySendEvent(event: AnalyticsEvent)

    /**
     * Sends an event tied to a url identified by urlId; url may be null.
     */
    fun sendUrlEvent(urlId: String, url: String?)

    /**
     * Reports a handled error; place names where it was caught.
     */
    fun sendError(throwable: Throwable, place: String)

    /** Returns js script for injection into web page
     *
     * @param urlId sdk map key
     */
    fun getSpecificDataToInjectToWebView(urlId: String): String

    /** Replace custom parameters values to valid in url
     *
     * @param urlId sdk map key
     * @param url url to replace custom parameters values in
     * @return url with replaced parameters according to tracker+own structure
     */
    fun replaceUrlParameters(urlId: String, url: String): String

    override fun saveEvents()

    override fun sendPendingEvents()
}
