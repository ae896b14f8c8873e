/*
 * Timer values for the cool-down panel: played time, time limit and cool-down period.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model

data class CoolDownTimerData(
    val currentlyPlayedTime: Long,
    val playingTimeLimit: Long,
    val coolDownPeriod: Long
)
