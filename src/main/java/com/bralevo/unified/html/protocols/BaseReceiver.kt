/*
 * Contract for a receiver exposing a readable and writable messages-running flag.
 */
package com.bralevo.unified.html.protocols

interface BaseReceiver {
    fun isMessagesRunning(): Boolean
    fun setMessagesRunning(value: Boolean)
}
