/*
 * Extends SimpleTracker with storing and removing start times keyed by event name.
 */
package com.bralevo.unified.commons.analytics

interface SimpleAnalytics : SimpleTracker {
    fun saveEventStartTime(eventName: String, time: Long)
    fun removeEventStartTime(eventName: String): Long?
}
