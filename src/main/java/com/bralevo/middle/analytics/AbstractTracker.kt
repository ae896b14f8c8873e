/*
 * Maps app-level AnalyticsEvent objects onto tracker-specific events, tags and screen tags using
 * the SdkInfo configuration, and leaves actual delivery to subclasses through the abstract send
 * and tag methods. Each public call is applied to the root SdkInfo and then to its development and
 * production entries when they are present. For each configuration, an event's name comes from
 * eventsMap, and its params are built from commonParams, the per-action params and the event's own
 * fields. Placeholder keys in names and values are replaced from the event's placeholders.
 * Extension helpers at the end turn the resulting params into JSON, flat string maps or Bundles
 * for the concrete SDKs.
 */
package com.bralevo.middle.analytics

import android.os.Bundle
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.ParamMap
import com.bralevo.middle.model.sdk.ParamValue
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import org.json.JSONObject

abstract class AbstractTracker(val sdkInfo: SdkInfo): Tracker {
    /**
     * Runs the root configuration first, then development, then production, so a subclass can
     * receive up to three events for one call.
     */
    override fun sendEvent(event: AnalyticsEvent) {
        sendEvent(event, sdkInfo)
        sdkInfo.development?.let {
            sendEvent(event, it)
        }
        sdkInfo.production?.let {
            sendEvent(event, it)
        }
    }

    override fun tagScreen(screen: AnalyticsEvent) {
        tagScreen(screen, sdkInfo)
        sdkInfo.development?.let {
            tagScreen(screen, it)
        }
        sdkInfo.production?.let {
            tagScreen(screen, it)
        }
    }

    /**
     * An event is sent only if eventsMap has its action, but tags and a screen tag are still
     * attempted either way. Because of the final tagScreen call, any action listed in screenTags
     * also produces a screen tag here.
     */
    private fun sendEvent(event: AnalyticsEvent, sdkInfo: SdkInfo?) {
        if (sdkInfo == null) return
        if (sdkInfo.eventsMap?.containsKey(event.action) == true) {
            val trackerEvent = createTrackerEvent(event, sdkInfo)
            sendTrackerEvent(trackerEvent)
            logEvent(sdkInfo.name, LoggerEvents.SEND_EVENT, trackerEvent.toString())
        }

        createTrackerTags(event, sdkInfo).forEach {
            sendTrackerTag(it)
            logEvent(sdkInfo.name, LoggerEvents.SEND_EVENT, it.toString())
        }

        tagScreen(event, sdkInfo)
    }

    private fun tagScreen(screen: AnalyticsEvent, sdkInfo: SdkInfo?) {
        if (sdkInfo?.screenTags == null || sdkInfo.screenTags[screen.action] == null) {
            return
        }
        val title = replacePlaceHolders(sdkInfo.screenTags[screen.action]!!, screen.placeholders)
        val trackerScreen = ScreenTag(screen.action, title, screen.placeholders)
        tagTrackerScreen(trackerScreen)
        logEvent(sdkInfo.name, LoggerEvents.TAG_SCREEN, trackerScreen.toString())
    }

    private fun createTrackerEvent(event: AnalyticsEvent, sdkInfo: SdkInfo): TrackerEvent {
        val name = sdkInfo.eventsMap?.get(event.action)?.let {
            replacePlaceHolders(it, event.placeholders)
        } ?: event.action

        // Per-action params and common params drop ParamValue entries that are empty after
        // replacement, while ParamMap entries are kept whole.
        val sdkInfoParams = sdkInfo.params?.get(event.action)?.mapValues {
            replacePlaceHolders(it.value, event.placeholders)
        }?.filterValues {
            it !is ParamValue || it.value.isNotEmpty()
        } ?: emptyMap()

        val commonParams = sdkInfo.commonParams?.mapValues {
            replacePlaceHolders(it.value, event.placeholders)
        }?.mapValues {
            replaceTrackerSpecificPlaceholders(it.value)
        }?.filterValues {
            it !is ParamValue || it.value.isNotEmpty()
        } ?: emptyMap()

        // Later maps win on key clashes: with common {"a":"1"}, per-action {"a":"2"} and field
        // {"a":"3"}, the event carries "3". Fields are not filtered for empty values.
        val eventParams = commonParams + sdkInfoParams + event.fields.mapValues { ParamValue(it.value) }

        return TrackerEvent(event.action, name, eventParams)
    }

    private fun createTrackerTags(event: AnalyticsEvent, sdkInfo: SdkInfo): List<TrackerTag> {
        // Tag names and values get plain placeholder replacement only, without the game type
        // lookup done in replacePlaceHolders.
        return sdkInfo.tags?.get(event.action)?.map {
            var tagValue = it.value
            var tagName = it.name
            event.placeholders.forEach { entry ->
                val placeholder = entry.key
                val value = entry.value
                if (value != null) {
                    tagValue = tagValue.replace(placeholder, value)
                    tagName = tagName.replace(placeholder, value)
                }
            }

            TrackerTag(tagName, tagValue, it.type)
        } ?: emptyList()
    }

    /**
     * Placeholders with null values are skipped. When the "{game_type}" key is reached, the whole
     * text built so far is looked up in gameTypes of the class's own sdkInfo, not the development
     * or production one. For example, "{game_type}" with value "slots" becomes "slots", then
     * whatever gameTypes maps "slots" to, if anything. Because the lookup uses the result at that
     * moment, map iteration order affects the outcome.
     */
    private fun replacePlaceHolders(text: String, placeholders: Map<String, String?>): String {
        var result = text
        placeholders.forEach {
            val key = it.key
            val value = it.value
            if (value != null) {
                result = result.replace(key, value)
            }
            if ("{game_type}" == key) {
                val gameType = sdkInfo.gameTypes?.get(result)
                if (gameType != null) {
                    result = gameType
                }
            }
        }
        return result
    }

    private fun replacePlaceHolders(eventParam: EventParam, placeholders: Map<String, String?>): EventParam {
        return when(eventParam) {
            is ParamValue -> ParamValue(replacePlaceHolders(eventParam.value, placeholders))
            is ParamMap -> ParamMap(eventParam.params.mapValues { replacePlaceHolders(it.value, placeholders) })
        }
    }

    abstract fun sendTrackerEvent(event: TrackerEvent)

    abstract fun sendTrackerTag(tag: TrackerTag)

    abstract fun tagTrackerScreen(screen: ScreenTag)

    abstract fun replaceTrackerSpecificPlaceholders(event: EventParam): EventParam

    override fun logEvent(sdkName: String?, type: String, event: String) {
        LoggerEvents.d(sdkName, type, event)
    }

    override fun updateWithTrackerData(userData: ITrackerData) {
        // Implement in Tracker's, if there are some specifics
    }

    override fun sendPendingEvents() {
        // Implement in Tracker's, if there are some specifics
    }

    override fun saveEvents() {
        // Implement in Tracker's, if there are some specifics
    }

    override fun getSpecificDataToInjectToWebView(urlId: String): String {
        // Implement in Tracker's, if there are some specifics
        return ""
    }

    override fun replaceUrlParameters(urlId: String, url: String): String {
        // Implement in Tracker's, if there are some specifics
        return url
    }

    override fun onLogout() {
        // Implement in Tracker's, if there are some specifics
    }

    fun TrackerEvent.paramsJSON(): JSONObject {
        return JSONObject(paramsJsonMap())
    }

    fun TrackerEvent.paramsJsonMap(): Map<String, Any?> {
        return params.mapValues {
            toJSON(it.value)
        }
    }

    /**
     * Keeps only ParamValue entries, so nested ParamMap params are dropped from this view.
     */
    fun TrackerEvent.paramsSimpleMap(): Map<String, String> {
        return params.mapValues {
            if (it.value is ParamValue) (it.value as ParamValue).value else null
        }.filterValues { it != null } as Map<String, String>
    }

    fun TrackerEvent.toBundle(): Bundle {
        return params.toBundle()
    }

    /**
     * Nested ParamMap values become nested Bundles recursively, so the nesting of the params is
     * kept.
     */
    private fun Map<String, EventParam>.toBundle(): Bundle {
        return Bundle().apply {
            forEach {
                when (val eventParam = it.value) {
                    is ParamValue -> putString(it.key, eventParam.value)
                    is ParamMap -> putBundle(it.key, eventParam.params.toBundle())
                }
            }
        }
    }

    /**
     * A ParamMap becomes a Map of recursively converted values, and paramsJSON passes the
     * top-level map to JSONObject.
     */
    private fun toJSON(eventParam: EventParam): Any? {
        return when (eventParam) {
            is ParamValue -> eventParam.value
            is ParamMap -> {
                return eventParam.params.mapValues {
                    toJSON(it.value)
                }
            }
        }
    }
}
