/*
 * Models one local notification read by Gson, and reduces its trigger type string to a
 * NotificationType that tells which condition fires it.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class LocalNotification(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("action_data")
        val actionData: String?,
        @SerializedName("trigger")
        val trigger: Trigger?,
        @SerializedName("time_range")
        val timeRange: TimeRange?
) {
    fun getType(): NotificationType {
        // Matching is exact and case-sensitive, so a null trigger, a null type or any other
        // string, e.g. "Not_played_for", falls back to EXACT_TIME.
        return when (trigger?.type) {
            "not_played_for" -> NotificationType.PLAY
            "not_loggedin_for" -> NotificationType.LOGIN
            "app_was_not_launched_for" -> NotificationType.LAUNCH_APP
            else -> NotificationType.EXACT_TIME
        }
    }

}
