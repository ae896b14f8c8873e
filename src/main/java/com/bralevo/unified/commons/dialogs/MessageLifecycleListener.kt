/*
 * Two argument-less callbacks; implementers keep whatever state they need between them.
 */
package com.bralevo.unified.commons.dialogs

/**
 * Told when the message on screen is paused (e.g. the player touches it) and resumed.
 */
interface MessageLifecycleListener {
    fun onMessagePaused()
    fun onMessageResumed()
}
