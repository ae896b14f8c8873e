/*
 * Base for a message that runs itself against a MessageHandler.
 */
package com.bralevo.unified.html.protocols

import com.bralevo.unified.utils.Logger

abstract class ExecutableMessage {
    abstract fun execute(handler: MessageHandler)

    companion object {
        // Shared placeholder whose execute only logs an error and leaves the handler untouched.
        val NULL: ExecutableMessage = object : ExecutableMessage() {
            override fun execute(handler: MessageHandler) {
                Logger.e("ExecutableMessage", "Execute on null event")
            }
        }
    }
}
