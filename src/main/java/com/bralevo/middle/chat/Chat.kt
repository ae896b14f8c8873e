package com.bralevo.middle.chat

import android.webkit.WebView
import kotlinx.coroutines.flow.Flow

/**
 * Interface for working with chat client
 */
interface Chat {

    /**
     * Flow for chat events
     * @see ChatEvent
     * */
    val chatEvents: Flow<ChatEvent>

    /**
     * return true if chat was initialized
     */
    val isInitialized: Boolean

    /**
     * Resets the chat client.
     */
    fun reset()

    /**
     * Creates the chat web view.
     */
    suspend fun createChatView(): WebView

    /**
     * Thrown when the chat client cannot be set up.
     */
    class ChatInitializationException : Exception()
}
