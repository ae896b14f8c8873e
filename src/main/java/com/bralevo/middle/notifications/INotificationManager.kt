package com.bralevo.middle.notifications

/**
 * Schedules the config's local notifications while the app is in the background.
 */
interface INotificationManager {
    /**
     * Schedules the notifications, from the loaded config or else from the saved copy.
     */
    fun onAppBackgrounded()

    /**
     * Cancels the scheduled notifications.
     */
    fun onAppForegrounded()

    /**
     * Schedules the saved notifications again after the device restarted.
     */
    fun onDeviceReboot()

    /**
     * Saves the loaded notifications config for use before the next config load.
     */
    fun saveConfig()
}
