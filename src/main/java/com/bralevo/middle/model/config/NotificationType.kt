/*
 * Lists the notification triggers; without SerializedName, Gson matches the config value to the
 * constant name exactly.
 */
package com.bralevo.middle.model.config

/**
 * What triggers a [LocalNotification]: not playing, not logging in or not launching the app for a
 * while, or a fixed time.
 */
enum class NotificationType {
    PLAY,
    LOGIN,
    LAUNCH_APP,
    EXACT_TIME
}
