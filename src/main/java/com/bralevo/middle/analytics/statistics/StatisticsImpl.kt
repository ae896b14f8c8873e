/*
 * Turns screen and session callbacks into analytics events, keeping session state in memory and
 * the set of seen user names in settings. onSessionStart must come first: until then
 * onScreenOpened only sends open_screen and onSessionEnd does nothing. At the end of a session its
 * timer and screen count are reported and then reset.
 */
package com.bralevo.middle.analytics.statistics

import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.utils.Duration

class StatisticsImpl constructor(
    private val settings: Settings,
    private val analytics: Analytics
) : Statistics {

    companion object {
        private const val SETTING_KEY_ALL_USERS = "ALL_USERS"
    }

    /**
     * Guards start and end, so a repeated call in the same state is ignored.
     */
    private var isSessionStarted = false

    private var sessionScreenCount = 0

    override fun onScreenOpened(screenName: String?) {
        analytics.sendEvent(
            Events.just("open_screen")
                .withPlaceholder("{screenName}", screenName)
                .withPlaceholder("{screen_name}", screenName)
        )
        if (!isSessionStarted) {
            return
        }
        // Counts only screens opened inside a session; for example, three opens after a start
        // report 3 at its end.
        ++sessionScreenCount
        analytics.sendEvent(
            Events.just("screen_viewed")
                .withPlaceholder("{screenName}", screenName)
        )
    }

    override fun onSessionEnd() {
        if (!isSessionStarted) {
            return
        }

        val sessionDuration = Duration.duration("session_duration")
        analytics.sendEvent(
            Events.just("session_duration")
                .withPlaceholder("{sessionDuration}", sessionDuration.toString())
        )
        analytics.sendEvent(
            Events.just("session_screen_count")
                .withPlaceholder("{sessionScreenCount}", sessionScreenCount.toString())
        )
        // Cleared after sending, so a later end with no new start sends nothing.
        isSessionStarted = false
        sessionScreenCount = 0
    }

    override fun onSessionStart(userName: String?) {
        if (isSessionStarted) {
            return
        }

        Duration.start("session_duration")
        isSessionStarted = true
        sessionScreenCount = 0
        // Checks if it is among unique users
        val allUsers: MutableSet<String> =
            settings.getCustomStringSet(SETTING_KEY_ALL_USERS)?.toMutableSet() ?: mutableSetOf()

        // A null userName is never stored, so it sends on_sign_in_unique on every session start.
        if (allUsers.contains(userName) == false) {
            userName?.let { allUsers.add(it) }
            analytics.sendEvent(Events.just("on_sign_in_unique"))
            settings.setCustomStringSet(SETTING_KEY_ALL_USERS, allUsers)
        }
    }
}
