/*
 * Declares a MessageCallback that is driven by real-mode launch, logout, activity resume or pause,
 * and alert-dialog-close notifications.
 */
package com.bralevo.unified.commons

import androidx.fragment.app.FragmentActivity

interface WaitingMessagesManager : MessageCallback {
    fun interface OnBeforeLogoutCallback {
        fun onBeforeLogout(force: Boolean)
    }
    fun onRealModeLaunch()
    fun onBeforeLogout(force: Boolean)
    fun onResume(activity: FragmentActivity, disableMessages: Boolean = false)
    fun onPause()
    fun onAlertDialogClosed()
}
