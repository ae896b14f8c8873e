package com.bralevo.unified.header.subheader

/**
 * A header row that shows how many chat messages are unread.
 */
interface ChatStateView {
    fun updateUnreadMessagesCount(messagesCount: Int)
}
