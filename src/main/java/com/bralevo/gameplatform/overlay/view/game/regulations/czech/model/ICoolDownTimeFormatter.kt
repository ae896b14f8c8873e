/*
 * Turns a number of seconds into text for the cool-down display.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model

interface ICoolDownTimeFormatter {
    fun formatTime(timeSeconds: Long): String
}
