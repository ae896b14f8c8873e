package com.bralevo.unified.header

/**
 * A navigator that can open the chat; the header's chat button uses it when its navigator has it.
 */
interface ChatNavigator {
    fun openChat()
}
