/*
 * Builds suggested games from a category that is gated by a licensee setting, and flags each game
 * as suggested. It then appends any suggested game not already present to a copy of the recently
 * played list. getMergedGamesList calls getSuggestedGames every time, so the repositories are
 * queried on each merge.
 */
package com.bralevo.middle.suggestedgames

import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.unified.commons.model.LobbyGameInfo

class SuggestedGamesImpl(
    private val gamesRepository: GamesRepository,
    private val repository: Repository
) : SuggestedGames {

    /**
     * Linear scan that matches ids case-insensitively, so "ABC" and "abc" count as the same game.
     */
    private fun presentInList(list: MutableList<LobbyGameInfo>, game: LobbyGameInfo): Boolean {
        for (gameInfo in list) {
            if (gameInfo.id.equals(game.id, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    override fun getMergedGamesList(recentlyPlayedGames: MutableList<LobbyGameInfo>?): MutableList<LobbyGameInfo> {
        val mergedSuggestedGames = mutableListOf<LobbyGameInfo>()
        // With no recent games the result is empty, even when suggested games exist.
        if (recentlyPlayedGames.isNullOrEmpty()) {
            return mergedSuggestedGames
        }
        mergedSuggestedGames.addAll(recentlyPlayedGames)
        for (suggestedGame in getSuggestedGames()) {
            // Recent games stay first and in their order; e.g. recent [A, B] and suggested [b, C]
            // give [A, B, C].
            if (!presentInList(recentlyPlayedGames, suggestedGame)) {
                mergedSuggestedGames.add(suggestedGame)
            }
        }
        return mergedSuggestedGames
    }

    override fun getSuggestedGames(): List<LobbyGameInfo> {
        if (!repository.licenseeSettings.isSuggestedGamesEnabled) {
            return mutableListOf()
        }
        // A missing category yields an empty list rather than an error.
        val category = gamesRepository.getCategory(SuggestedGames.CATEGORY_ID)
            ?: return mutableListOf()
        val games = gamesRepository.getLobbyGames(category)
        val suggestedGames = mutableListOf<LobbyGameInfo>()
        for (game in games) {
            val suggestedGame = LobbyGameInfo(game)
            suggestedGame.isSuggestedGame = true
            suggestedGames.add(suggestedGame)
        }
        return suggestedGames
    }
}
