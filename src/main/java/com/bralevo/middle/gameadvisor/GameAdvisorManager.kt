/*
 * Declares per-game advisor data lookup with optional caching, a check for similar-game
 * suggestions, and cache eviction.
 */
package com.bralevo.middle.gameadvisor

import com.bralevo.middle.model.gameadvisor.GameAdvisorData

interface GameAdvisorManager {
    suspend fun hasGameAdvisorData(gameId: String): Boolean

    suspend fun getGameAdvisorData(gameId: String, canUseCache: Boolean): GameAdvisorData

    fun removeFromCache(gameId: String?)
}
