/*
 * Groups formatting settings for local notifications with their list; every field is nullable, so
 * a missing JSON key leaves null.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class LocalNotificationsConfig(
        @SerializedName("android_small_icon_color")
        val androidSmallIconColor: String?,
        @SerializedName("date_format")
        val dateFormat: String?,
        @SerializedName("time_range_format")
        val timeRangeFormat: String?,
        @SerializedName("notifications")
        val localNotifications: List<LocalNotification>?
)
