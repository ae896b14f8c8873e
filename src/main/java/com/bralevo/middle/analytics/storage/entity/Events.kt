/*
 * Pairs a batch of tracker events with a flag for logged-in user actions.
 */
package com.bralevo.middle.analytics.storage.entity

import com.bralevo.middle.analytics.TrackerEvent

internal data class Events(
    val isUserLoggedInAction: Boolean,
    val events: List<TrackerEvent>
)
