/*
 * Forwards tags to the AppDynamics runtime: init starts Instrumentation with the SDK info's API
 * key, and each tag sent afterwards is reported as a call through that runtime.
 */
package com.bralevo.middle.analytics.appdynamics

import android.app.Application
import android.content.Context
import com.appdynamics.eumagent.runtime.Instrumentation
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.utils.Logger

class AppDynamicsTracker(sdkInfo: SdkInfo?) : BaseTracker(sdkInfo) {

    var context: Context? = null

    companion object {
        private const val TAG = "AppDynamicsTracker"
    }

    override fun init(application: Application) {
        context = application

        // When a base URL is set it is passed as the third argument to start; otherwise the
        // two-argument start is used.
        sdkInfo.baseUrl?.let {
            Instrumentation
                    .start(
                            sdkInfo.apiKey,   // App Key
                            application,        // Application Context
                            it
                    )
        } ?: Instrumentation
                .start(
                        sdkInfo.apiKey,   // App Key
                        application        // Application Context
                )
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        val value = tag.value ?: ""
        // The call is begun and ended at once, so each tag appears as a single instant call named
        // by the tag, with its value (empty for null) as argument.
        Instrumentation.beginCall(tag.name, value).reportCallEnded()
        Logger.d(TAG, "${tag.name}.$value")
    }

}
