/*
 * Batches events before sending them. Each event is added to an in-memory list that is mirrored to
 * SharedPreferences. Once the list holds eventsBulkCount events, the first eventsBulkCount go to
 * the data source and the rest are kept. init reloads any cached events into memory. A logged-out
 * user's {username} placeholder is swapped for a guest id.
 */
package com.bralevo.middle.analytics.pt

import android.app.Application
import android.content.SharedPreferences
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.ITrackerData
import com.bralevo.middle.analytics.ScreenTag
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.ParamMap
import com.bralevo.middle.model.sdk.ParamValue
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.middle.userservice.UserService
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient

class BralevoTracker(
    sdkInfo: SdkInfo,
    httpClient: OkHttpClient,
    sharedPreferences: SharedPreferences,
    private val userService: UserService
) : BaseTracker(sdkInfo) {

    private val eventsCount = sdkInfo.eventsBulkCount

    private val dataSource = BralevoTrackerDataSource(sdkInfo, httpClient, sharedPreferences)

    private val savedEvents: MutableList<TrackerEvent> = CopyOnWriteArrayList()

    private val cache = BralevoTrackerCache(sharedPreferences)

    /**
     * Moves the cached events into memory and empties the cache; the cache stays empty until the
     * next sendTrackerEvent writes the list back.
     */
    override fun init(application: Application) {
        cache.get().let {
            cache.clear()
            savedEvents.clear()
            savedEvents.addAll(it)
        }
    }

    override fun replaceTrackerSpecificPlaceholders(event: EventParam): EventParam {
        when (event) {
            is ParamValue -> {
                // Only an exact "{username}" value is replaced, and only for a logged-out user;
                // ParamMap values are returned unchanged, including any placeholders nested inside
                // them.
                if (event.value == "{username}" && !userService.userState.isLoggedIn) {
                    return ParamValue(dataSource.getGuestUserId())
                }
            }
            is ParamMap -> {}
        }
        return event
    }

    override fun updateWithTrackerData(userData: ITrackerData) {
        // no-op
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        // The cache is written after every add, so events not yet sent are still there after a
        // restart.
        savedEvents.add(event)
        cache.put(savedEvents)
        // Example: with eventsCount 10 and 12 events saved, events 0..9 are sent, and the last two
        // are kept and cached.
        if (savedEvents.size >= eventsCount) {
            dataSource.sendEvents(savedEvents.subList(0, eventsCount))
            if (savedEvents.size > eventsCount) {
                // subList is a view of savedEvents, so it is copied into a new list by listOf and
                // flatten before clear; otherwise clearing would also empty the events to keep.
                savedEvents
                    .subList(eventsCount, savedEvents.size)
                    .let(::listOf)
                    .flatten()
                    .also { savedEvents.clear() }
                    .also { savedEvents.addAll(it) }
                    .also { cache.put(savedEvents) }
            } else {
                savedEvents.clear()
                cache.clear()
            }
        }
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // not supported
    }

    override fun tagTrackerScreen(screen: ScreenTag) {
        // not supported
    }
}
