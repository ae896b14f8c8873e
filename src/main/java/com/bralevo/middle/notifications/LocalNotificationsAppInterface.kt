/*
 * Lets notification code query the background state and forward reboots without depending on the
 * application class.
 */
package com.bralevo.middle.notifications

/**
 * Implemented by the application, so that [LocalNotificationPublisher] can tell whether the app is
 * in the background and hand on a device reboot.
 */
interface LocalNotificationsAppInterface {
    fun isAppBackgrounded(): Boolean

    fun onDeviceReboot()
}
