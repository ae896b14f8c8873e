/*
 * Contract for game search: filtering lobby games by name, and a search history that can be read,
 * appended to, cleared and pruned by id.
 */
package com.bralevo.middle.search

import com.bralevo.unified.commons.model.LobbyGameInfo

interface Search {

	suspend fun filterGames(query: String?): List<LobbyGameInfo>

	suspend fun deleteAll()

	suspend fun delete(id: String)

	suspend fun getSearchHistory(): List<LobbyGameInfo>

	fun saveToSearchHistory(gameInfo: LobbyGameInfo)
}
