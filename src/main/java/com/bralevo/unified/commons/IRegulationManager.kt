/*
 * Answers per game id whether the game is available in bonus mode.
 */
package com.bralevo.unified.commons

interface IRegulationManager {
    fun gameAvailableInBonusMode(gameId: String): Boolean
}
