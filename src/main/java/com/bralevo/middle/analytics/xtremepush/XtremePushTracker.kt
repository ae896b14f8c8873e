/*
 * Sends analytics to XtremePush through the static PushConnector instance and does nothing while
 * that instance is null. sendEvent drops actions missing from sdkInfo.eventsMap and sets the
 * external customer id on sign-in or sign-up. It then passes the event to
 * AbstractTracker.sendEvent. The overrides below map tracker events, tags and screens onto
 * hitEvent and hitTag.
 */
package com.bralevo.middle.analytics.xtremepush

import android.app.Application
import com.bralevo.middle.analytics.AbstractTracker
import com.bralevo.middle.analytics.ScreenTag
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import ie.imobile.extremepush.PushConnector
import java.util.HashMap

class XtremePushTracker(sdkInfo: SdkInfo) : AbstractTracker(sdkInfo) {
    companion object {
        private val TAG = "XtremePush"
    }

    /**
     * Each wrapper uses a safe call, so hits are silently dropped while mPushConnector is null.
     */
    private val hitTag: (String) -> Unit = {
        PushConnector.mPushConnector?.hitTag(it)
    }

    private val hitTagValue: (String, String) -> Unit = { tag: String, value: String ->
        PushConnector.mPushConnector?.hitTag(tag, value)
    }

    private val hitEvent: (String) -> Unit = { event: String ->
        PushConnector.mPushConnector?.hitEvent(event)
    }

    private val hitEventValue: (String, String) -> Unit = { event: String, value: String ->
        PushConnector.mPushConnector?.hitEvent(event, value)
    }

    private val hitEventValueMap: (String, HashMap<String, String>) -> Unit =
        { event: String, value: HashMap<String, String> ->
            PushConnector.mPushConnector?.hitEvent(event, value)
        }

    private fun setCustomerId(
        username: String,
        sdkInfo: SdkInfo
    ) {
        // For brandName "shop" and username "ann" the id is "shop-ann"; with no brandName it is
        // just "ann".
        val extId = "${sdkInfo.brandName?.let { "$it-" } ?: ""}$username"
        PushConnector.mPushConnector?.setExternalId(extId)
    }

    override fun onLogout() {
        PushConnector.mPushConnector?.setExternalId("")
    }

    override fun init(application: Application) { }

    override fun sendEvent(event: AnalyticsEvent) {

        // Only actions listed as keys in eventsMap pass; a null map drops every event.
        if (sdkInfo.eventsMap?.keys?.contains(event.action) != true) {
            return
        }

        // When the username placeholder is present, it links the device to the customer before the
        // event is sent.
        if (event.action == "on_sign_in" || event.action == "on_sign_up") {
            event.placeholders["{username}"]?.let {
                setCustomerId(it, sdkInfo)
            }
        }

        super.sendEvent(event)
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        // Events without parameters go out by name only; otherwise the simple parameter map is
        // sent with the event.
        if (event.params.isEmpty()) {
            hitEvent.invoke(event.name)
        } else {
            hitEventValueMap.invoke(event.name, event.paramsSimpleMap() as HashMap<String, String>)
        }
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // An empty tag value sends the tag name alone.
        if (tag.value.isEmpty()) {
            hitTag.invoke(tag.name)
        } else {
            hitTagValue.invoke(tag.name, tag.value)
        }
    }

    override fun tagTrackerScreen(screen: ScreenTag) {
        hitTag.invoke(screen.name)
    }

    override fun replaceTrackerSpecificPlaceholders(event: EventParam): EventParam {
        return event
    }
}
