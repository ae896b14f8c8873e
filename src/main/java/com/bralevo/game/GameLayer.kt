/*
 * Sets out the contract for the game layer: looking up categories and lobby games, downloading,
 * updating, removing and launching games, and tracking favorites, jackpots and download progress.
 * Most changing values are exposed as Kotlin Flows, and deprecated RxJava Observables remain for
 * the game state and the jackpot. Download failures are reported as nested DownloadGameException
 * subclasses, and each one carries the affected GameInfo. Progress is reported through
 * ProgressEvent values, whose equality depends only on game ID and whole percentage. The Helper
 * object builds the parameter maps for analytics.
 */
package com.bralevo.game

import androidx.fragment.app.FragmentActivity
import com.bralevo.game.download.GameState
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.Category
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.middle.search.Search
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.multiple.MultipleGamesManager
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import io.reactivex.Observable
import java.io.IOException
import java.util.HashMap
import kotlin.ReplaceWith
import kotlinx.coroutines.flow.Flow

interface GameLayer {

    fun getCategory(id: String): Category?

    fun getLobbyGames(category: Category): List<LobbyGameInfo>

    fun getGameState(gameInfo: GameInfo): GameState

    suspend fun getGameSize(gameInfo: GameInfo): Long
    suspend fun getDownloadedGameSize(gameInfo: GameInfo): Long

    /**
     * Return information about installation date of the game
     * */
    fun getGameInstallationDate(game: LobbyGameInfo): Long

    fun switchGame(activity: FragmentActivity, startGameProperties: LaunchGameParams)

    /** Download all needed games from assets folder to device memory */
    fun copyGamesFromAssets()

    fun downloadGamesFromPreviousBuilds()

    fun init(middleLayer: MiddleLayer, lobby: Lobby)

    fun updateGames(gameTechnology: String, gamesToUpdate: List<GameInfo>)

    fun updateGames(gameTechnology: String)

    val gameManagement: GameManagement

    val gameSwitcher: GameSwitcher

    val multipleGamesManager: MultipleGamesManager

    fun startGame(activity: FragmentActivity, startGameProperties: LaunchGameParams)

    /**
     * Each emission is the data-less StateChangedEvent singleton, so observers learn only that
     * some game state changed.
     */
    @Deprecated("use gameStateFlow")
    val gameStateObservable: Observable<StateChangedEvent>
    val gameStateFlow: Flow<StateChangedEvent>

    val gameDownloadedFlow: Flow<LobbyGameInfo>

    val gameDownloadErrorsFlow: Flow<Throwable>

    fun downloadGame(gameInfo: GameInfo, skipWifiCheck: Boolean)
    fun downloadGame(gameInfo: GameInfo)
    fun pauseDownload(gameInfo: GameInfo)
    fun updateGame(gameInfo: GameInfo, skipWifiCheck: Boolean)
    fun cancelDownload(gameInfo: GameInfo)
    fun removeGame(gameInfo: GameInfo)

    fun addFavorite(gameInfo: GameInfo)
    fun removeFavorite(gameInfo: GameInfo)
    fun isFavorite(gameInfo: GameInfo): Boolean
    fun getGameDownloadProgressFlow(gameInfo: GameInfo): Flow<ProgressEvent>
    fun isDemoModeSupported(gameInfo: GameInfo): Boolean
    fun isQuickSwitchSupported(gameInfo: GameInfo): Boolean
    fun isDemoModeLoggedInSupported(gameInfo: GameInfo): Boolean

    @Deprecated(
        message = "Use coroutine",
        replaceWith = ReplaceWith("this.getSimpleGameJackpotFlow(gameInfo)")
    )
    fun getSimpleGameJackpotObservable(gameInfo: GameInfo): Observable<String>

    fun getSimpleGameJackpotFlow(gameInfo: GameInfo): Flow<String>

    fun getGameDownloadingProgress(gameInfo: GameInfo): Int

    fun removeUnnecessaryGames()

    var isInitialized: Boolean

    val recentlyPlayed: RecentlyPlayed

    val search: Search

    suspend fun getGameBetsPerLine(gameInfo: GameInfo): LongArray?

    val favorites: Flow<List<LobbyGameInfo>>

    fun isGameInForeground(gameCode: String?): Boolean

    /**
     * downloaded and total are plain constructor parameters, not properties; the init block copies
     * them into the fields through update.
     */
    class ProgressEvent(
        var gameId: String,
        downloaded: Long,
        total: Long
    ) {

        /**
         * These fields are declared above the init block, so their zero initializers run first and
         * do not overwrite what update stores.
         */
        var downloaded: Long = 0
        var total: Long = 0
        var percentageProgress: Int = 0

        init {
            update(gameId, downloaded, total)
        }

        fun update(gameId: String, downloaded: Long, total: Long) {
            this.gameId = gameId
            this.downloaded = downloaded
            this.total = total
            // The percent is a truncated whole number: 512 of 2048 gives 25, and 999 of 1000 gives
            // 99. A total of zero yields 0 instead of dividing by zero.
            percentageProgress = if (total == 0L) 0 else (100 * downloaded / total).toInt()
        }

        override fun equals(other: Any?): Boolean {
            if (other !is ProgressEvent) {
                return false
            }
            // Game IDs are compared ignoring case, and downloaded and total are not compared, so
            // two events for one game within the same whole percent are equal.
            return gameId.equals(other.gameId, true) && percentageProgress == other.percentageProgress
        }

        override fun hashCode(): Int {
            return gameId.hashCode() * percentageProgress
        }
    }

    object Helper {
        /**
         * Keys are wrapped in braces. An empty source, a blank gameSource or a null or blank
         * direction is left out, so source "" with gameSource "a" yields only {game_source}=a. A
         * source of only spaces is kept, because only emptiness is checked for it.
         */
        fun analyticsParams(
            source: String = "",
            gameSource: String,
            quickSwitchDirection: String? = null
        ): Map<String, String> {
            val params = HashMap<String, String>()
            if (!android.text.TextUtils.isEmpty(source))
                params["{source}"] = source
            if (gameSource.isNotBlank())
                params["{game_source}"] = gameSource
            if (!quickSwitchDirection.isNullOrBlank()) {
                params["{quickSwitchDirection}"] = quickSwitchDirection
            }
            return params
        }
    }

    abstract class DownloadGameException : Exception {
        constructor() : super()
        constructor(message: String) : super(message)

        /**
         * Each concrete subclass overrides this with its constructor property, so a handler can
         * tell which game failed.
         */
        abstract var gameInfo: GameInfo
    }

    class OnlyWifiException(override var gameInfo: GameInfo) : DownloadGameException()

    class GameLimitReachedException(override var gameInfo: GameInfo) : DownloadGameException()
    class NoInternetException(override var gameInfo: GameInfo) : DownloadGameException()

    /**
     * A singleton with no fields; it only signals that some game state changed.
     */
    object StateChangedEvent

    /**
     * Its message text equals TEXT_NOT_ENOUGH_SPACE below, but the two literals are written
     * separately.
     */
    class NotEnoughSpaceException : IOException("not enough space")

    companion object {
        const val TEXT_NOT_ENOUGH_SPACE = "not enough space"
    }
}
