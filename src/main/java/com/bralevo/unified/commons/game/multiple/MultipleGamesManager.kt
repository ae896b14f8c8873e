/*
 * Contract for multi-game support: the games offered, a flow of whether multi-game is running, and
 * hooks for activity start and game open or close.
 */
package com.bralevo.unified.commons.game.multiple

import com.bralevo.unified.commons.model.LobbyGameInfo
import kotlinx.coroutines.flow.Flow

interface MultipleGamesManager {

    val availableGames: List<LobbyGameInfo>

    val isMultiGameStarted: Flow<Boolean>

    fun isMultiGameSupported(gameId: String?): Boolean
    fun onMultipleGamesActivityStarted()
    fun onGameOpened(gameId: String)
    fun onGameClosed(gameId: String)
}
