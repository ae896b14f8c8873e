/*
 * Base for trackers that need no screen tagging, placeholder rewriting, web-view injection or URL
 * rewriting; each hook returns its input or an empty string. A null sdkInfo throws
 * NullPointerException.
 */
package com.bralevo.middle.analytics

import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.SdkInfo

abstract class BaseTracker(sdkInfo: SdkInfo?) : AbstractTracker(sdkInfo!!) {

    override fun tagTrackerScreen(tag: ScreenTag) {}

    override fun replaceTrackerSpecificPlaceholders(event: EventParam): EventParam {
        return event
    }

    override fun getSpecificDataToInjectToWebView(urlId: String): String {
        return ""
    }

    override fun replaceUrlParameters(urlId: String, url: String): String {
        return url
    }
}
