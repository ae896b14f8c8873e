/*
 * Exposes a Flow of game-loaded states, the current game code and a BusyManager.GameBusyManager.
 */
package com.bralevo.gameplatform.context

import com.bralevo.unified.commons.busy.BusyManager
import kotlinx.coroutines.flow.Flow

interface IGameBusyInterface {
    fun gameLoadedFlow(): Flow<Boolean>
    val currentGameCode: String
    val gameBusyManager: BusyManager.GameBusyManager
}
