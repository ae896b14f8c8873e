/*
 * Callers start a game without knowing the screen type; forcedLiveLaunch is false unless passed.
 */
package com.bralevo.unified.commons.game

/**
 * A screen that can start a game in real mode by its id, e.g. from a dialog, toaster or
 * engagement message.
 */
interface GameLauncher {
    fun runGameForReal(gameId: String, analyticsParams: Map<String, String>, forcedLiveLaunch: Boolean = false)
}
