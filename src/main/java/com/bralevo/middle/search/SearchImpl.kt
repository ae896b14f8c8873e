/*
 * Implements Search with GamesRepository for game data and SearchHistoryDb for the history,
 * turning the Rx results into suspend calls through await. Reading the history takes the stored
 * records newest first and resolves each id to a lobby game. Ids the repository cannot resolve are
 * dropped. Saving is fire-and-forget.
 */
package com.bralevo.middle.search

import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.rx.RxBridge
import com.bralevo.unified.commons.model.LobbyGameInfo
import java.util.Date
import kotlinx.coroutines.rx2.await
import java.util.Locale

class SearchImpl(private val gamesRepository: GamesRepository) : Search {

	private val db = SearchHistoryDb()

	override suspend fun filterGames(query: String?): List<LobbyGameInfo> {
		return gamesRepository.getLobbyGames(SearchFilter(query!!))
	}

	override suspend fun deleteAll() {
		return db.deleteAll().await()
	}

	override suspend fun delete(id: String) {
		return db.delete(id).await()
	}

	override suspend fun getSearchHistory(): List<LobbyGameInfo> {
		// lastSearchedGames is an RxJava 1 Single, so RxBridge.toRx2 converts it before await. The
		// mapping runs on the io thread that emits the records.
		return RxBridge.toRx2(db.lastSearchedGames.map<List<LobbyGameInfo>> { searchGameRecords ->
			val searchGames = mutableListOf<LobbyGameInfo>()
			for (searchGame in searchGameRecords) {
				val gameInfo = searchGame.id?.let { gamesRepository.getLobbyGame(it) }
				if (gameInfo != null)
					searchGames.add(gameInfo)
			}
			searchGames
		}).await()
	}

	override fun saveToSearchHistory(gameInfo: LobbyGameInfo) {
		// Stamps the current time so this game moves to the front of the history. Errors are only
		// printed, and the caller is not told.
		db.saveToHistory(gameInfo, Date()).subscribe({ }, { it.printStackTrace() })
	}

	inner class SearchFilter(val query: String) : GamesRepository.Filter {

		override fun call(gameInfo: LobbyGameInfo): Boolean {
			// Case-insensitive substring match in the default locale: the query "star" matches
			// "Starburst".
			return gameInfo.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
		}
	}
}
