/*
 * Contract for building suggested lobby games and merging them after a recently played list.
 */
package com.bralevo.middle.suggestedgames

import com.bralevo.unified.commons.model.LobbyGameInfo

interface SuggestedGames {

    fun getSuggestedGames(): List<LobbyGameInfo>

    fun getMergedGamesList(recentlyPlayedGames: MutableList<LobbyGameInfo>?): MutableList<LobbyGameInfo>

    companion object {
        const val CATEGORY_ID = "suggested_games"
    }
}
