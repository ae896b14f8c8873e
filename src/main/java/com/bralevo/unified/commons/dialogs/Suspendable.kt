package com.bralevo.unified.commons.dialogs

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for possibility to suspend notifications
 */
interface Suspendable {
    /**
     * Calls are not counted; one release undoes any number of suspends.
     */
    fun suspendNotifications()
    fun releaseNotifications()
    val isNotificationSuspendStateFlow: StateFlow<Boolean>
}
