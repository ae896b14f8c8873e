package com.bralevo.unified.commons.game.user

import com.bralevo.middle.userservice.BrokenGamesInfo
import kotlinx.coroutines.flow.Flow

interface UserGameService {
    val isRealMode: Boolean
    /**
     * Emits the game mode as a Boolean, the value isRealMode reports.
     */
    fun gameModeFlow(): Flow<Boolean>
    fun setRealMode(realMode: Boolean)
    /**
     * Returns null when no broken-games info is available.
     */
    suspend fun getBrokenGames(): BrokenGamesInfo?
    suspend fun getBrokenGames(forceUpdate: Boolean): BrokenGamesInfo?
    fun getFilteredBrokenGames(brokenGamesInfo: BrokenGamesInfo): BrokenGamesInfo
    /**
     * Ends the window session of a single game, by game id.
     */
    fun killWindowSession(gameId: String)
    fun killAllWindowSessions()
}
