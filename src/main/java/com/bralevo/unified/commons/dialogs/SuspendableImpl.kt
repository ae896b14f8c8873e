/*
 * Holds one process-wide flow that starts at false; suspendNotifications pushes true and
 * releaseNotifications pushes false through onNext.
 */
package com.bralevo.unified.commons.dialogs

import com.bralevo.unified.commons.utils.corouatines.onNext

import kotlinx.coroutines.flow.MutableStateFlow

object SuspendableImpl : Suspendable {
    /**
     * Typed as MutableStateFlow, so holders of SuspendableImpl can also set it directly.
     */
    override val isNotificationSuspendStateFlow:MutableStateFlow<Boolean> = MutableStateFlow(false)
    override fun releaseNotifications() {
        isNotificationSuspendStateFlow.onNext(false)
    }

    override fun suspendNotifications() {
        isNotificationSuspendStateFlow.onNext(true)
    }
}
