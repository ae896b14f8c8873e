/*
 * Forwards tracker events to Firebase Analytics, logging each under the event's name with its
 * bundle as parameters, and ignores tags. init must run before any event is sent, because the
 * context it stores is what the Firebase instance is fetched with.
 */
package com.bralevo.middle.analytics.gts

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.SdkInfo

class GoogleTagManagerTracker(
    sdkInfo: SdkInfo
) : BaseTracker(sdkInfo) {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun init(application: Application) {
        this.context = application
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(event.name, event.toBundle())
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // not supported
    }
}
