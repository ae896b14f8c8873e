/*
 * Contract for user game state: a real-or-fun mode flag with its flow, broken-games lookup and
 * filtering, and ending window sessions per game or all at once.
 */
package com.bralevo.unified.commons.game.user

import com.bralevo.middle.userservice.BrokenGamesInfo
import kotlinx.coroutines.flow.Flow

interface UserGameService {
    var isRealMode: Boolean
    fun gameModeFlow(): Flow<Boolean>
    suspend fun getBrokenGames(): BrokenGamesInfo
    suspend fun getBrokenGames(forceUpdate: Boolean): BrokenGamesInfo
    fun getFilteredBrokenGames(brokenGamesInfo: BrokenGamesInfo): BrokenGamesInfo
    fun killWindowSession(gameId: String)
    fun killAllWindowSessions()
}
