/*
 * Declares the contract for reading the game catalogue and its lobby entries, categories and
 * filters, and for keeping per-player data such as favorites, recently played games, last-played
 * dates and bets per line. Lookups return plain lists or nullable values synchronously. Calls that
 * persist or stream player data return RxJava Single, Observable or Completable. Reading bets per
 * line is a coroutine suspend function instead.
 */
package com.bralevo.middle.data.games

import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.filters.FilterData
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.lobby.SearchMode
import com.bralevo.middle.model.favorites.FavoriteAction
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameIntegrationInterface
import com.bralevo.unified.commons.model.LobbyGameInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface GamesRepository : BingoImageUrlContainer {
    val searchMode: SearchMode
    val filterMode: FilterMode

    fun getGames(): List<GameInfo>

    /**
     * Returns the list of [GameInfo] games.
     * Note that the returned list is filtered by the current ContentFilter.
     */
    fun getGames(skipContentFilter: Boolean): List<GameInfo>
    /**
     * A null result means no game matched the id. searchFullGameList defaults to false, so callers
     * must pass true to search the full game list.
     */
    fun getGame(gameId: String, searchFullGameList: Boolean = false): GameInfo?
    fun getGameByExternalGameId(gameId: String): GameInfo?

    /**
     * Returns IMS gameId for the corresponding internal gameId.
     */
    fun getImsGameId(externalId: String): String

    fun getLobbyGames(): List<LobbyGameInfo>

    /**
     * Returns the list of [LobbyGameInfo] games.
     * Note that the returned list is filtered by the current ContentFilter.
     */
    fun getLobbyGames(skipContentFilter: Boolean): List<LobbyGameInfo>
    fun getLobbyGames(category: Category): List<LobbyGameInfo>

    /**
     * Returns the list of [LobbyGameInfo] games after filtering them by `filter`.
     * Note that the returned list is filtered by the current ContentFilter.
     */
    fun getLobbyGames(filter: Filter): List<LobbyGameInfo>
    fun getLobbyGame(gameId: String, searchFullGameList: Boolean = false): LobbyGameInfo?
    fun isGameAvailable(gameId: String): Boolean

    /**
     * The result is nullable, so callers must handle an integration type that has no interface.
     */
    fun getGameIntegrationInterface(integrationType: GameInfo.IntegrationType): GameIntegrationInterface?

    fun getRecentlyPlayed(): Single<List<GameRecord>>
    /**
     * This is an Observable rather than a Single, so a subscriber can receive more than one
     * favorites list over its subscription.
     */
    fun getFavorites(): Observable<List<GameRecord>>

    fun isFavorite(gameId: String): Boolean
    fun getFavoritesCount(): Int
    fun removeFavoriteActions(games: List<String>): Completable
    fun getFavoriteActions(): Observable<FavoriteAction>
    /**
     * This returns a stream of FavoriteAction rather than a bare Completable, so callers can
     * observe the action that was recorded.
     */
    fun addFavoriteAction(gameId: String, isFavorite: Boolean): Observable<FavoriteAction>
    fun mergeWithFavoritesFromServer(games: List<String>): Completable
    fun getLocalizedGameType(lobbyGameInfo: LobbyGameInfo): String
    fun saveLastPlayedDate(gameInfo: GameInfo, time: Long): Completable
    fun removeLastPlayedDate(gameInfo: GameInfo): Completable
    fun setGameContentConfig(gameContentConfig: GameContentConfig)
    /**
     * This overload also takes an assets CDN value, which may be null.
     */
    fun setGameContentConfig(gameContentConfig: GameContentConfig, assetsCdn: String?)
    fun setBuiltInGameContentConfig(gameContentConfig: GameContentConfig)
    val gameFilters: List<FilterData>
    fun getCategories(): List<Category>
    fun getCategory(id: String): Category?
    fun isAutoscrollCategoryEnabled(): Boolean
    fun setUseDefaultCdn(isUseDefaultCdn: Boolean)
    fun getBrandGamesIds(): List<String>
    /**
     * This is suspending rather than Rx, so it must be called from a coroutine. It returns null
     * when no value is available for the game.
     */
    suspend fun getBetsPerLine(gameId: String): LongArray?
    fun saveBetsPerLine(gameId: String, betsPerLine: LongArray): Completable
    fun getBingoGameTypeIcons(): Map<String, List<String>>

    /**
     * Any Filter can be passed to getLobbyGames(filter), since it is a ContentFilter predicate
     * over LobbyGameInfo.
     */
    interface Filter : ContentFilter.Predicate<LobbyGameInfo>
}
