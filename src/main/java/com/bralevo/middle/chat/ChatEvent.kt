package com.bralevo.middle.chat

/**
 * Events the chat page reports through [ChatWebViewCallback].
 */
enum class ChatEvent {
    /**
     * The player closed the chat.
     */
    CLOSED
}
