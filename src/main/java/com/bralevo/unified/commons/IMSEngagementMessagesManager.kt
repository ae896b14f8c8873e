package com.bralevo.unified.commons

import androidx.appcompat.app.AppCompatActivity

/**
 * Lifecycle calls let messages be shown only while an activity is resumed.
 */
interface IMSEngagementMessagesManager : MessageCallback {
    fun subscribe()

    fun onResume(activity: AppCompatActivity)

    fun onPause()

    fun clearMessages()

    /**
     * Processes pending messages. If skipVisibleMessages is true, it will not process messages that are currently displayed.
     * */
    fun processPendingMessages(skipVisibleMessages: Boolean = true)
}
