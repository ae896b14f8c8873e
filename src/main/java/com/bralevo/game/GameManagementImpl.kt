/*
 * Works out which downloadable lobby games are on the device, how much storage they and the device
 * use, and which of them can be removed. Limits, Wi-Fi-only and auto-removal values are read from
 * and written to Settings. Each game's state, install date, size and favorite flag come from
 * gameLayer. The list of downloadable games is rebuilt from gamesRepository on every access, so
 * the limits and the downloaded list always reflect current repository and state data. Removal
 * deletes idle games at once, but waits for games still installing by watching
 * gameLayer.gameStateObservable, then deletes everything together.
 */
package com.bralevo.game

import android.content.Context
import com.bralevo.game.download.GameState
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import kotlin.math.max
import kotlin.math.min

internal class GameManagementImpl(
    private val context: Context,
    internal val gameLayer: GameLayer,
    private val gamesRepository: GamesRepository,
    private val settings: Settings
) : GameManagement {

    companion object {
        /**
         * Only games in one of these states count as downloaded for limits, sizes and removal
         * suggestions.
         */
        private val removableStates = listOf(
            GameState.Installed,
            GameState.CheckingUpdate,
            GameState.WaitingForUpdate,
            GameState.InstallingUpdate
        )
        /**
         * Holds the same four states as removableStates, but is used only by readyToPlayGames.
         */
        private val readyToPlayStates = listOf(
            GameState.Installed,
            GameState.CheckingUpdate,
            GameState.WaitingForUpdate,
            GameState.InstallingUpdate
        )
        /**
         * Number of eligible games that are never suggested for removal.
         */
        private const val GAMES_TO_KEEP = 5

        // Signed number of calendar days between two timestamps (positive when t1 is before t2)
        fun getTimeDiffDays(t1: Long, t2: Long): Int {
            var days = 0
            val cal1 = GregorianCalendar()
            cal1.timeInMillis = t1
            val cal2 = GregorianCalendar()
            cal2.timeInMillis = t2
            // Timestamps on the same calendar day give 0 whatever their times of day, using the
            // calendar's default time zone.
            if (cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR])
                return 0
            var reverse = 0
            var d1: Calendar
            var d2: Calendar
            // d1 is set to the earlier date when t1 is before t2 (reverse = 1), or when t1 and t2
            // share a year and t1 has the later day. Otherwise d1 is t2's date, and the result's
            // sign is flipped at the end.
            if (cal1[Calendar.YEAR] < cal2[Calendar.YEAR] || cal1[Calendar.YEAR] <= cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] > cal2[Calendar.DAY_OF_YEAR]) {
                reverse = 1
                d1 = cal1
                d2 = cal2
            } else {
                d1 = cal2
                d2 = cal1
            }
            if (d2[Calendar.YEAR] != d1[Calendar.YEAR]) {
                // Counts the days left in d1's year after d1's day. Example: day 364 of a 365-day
                // year gives 1, plus day 2 of the next year gives 3 days in total.
                days = days + (d1.getActualMaximum(Calendar.DAY_OF_YEAR) - d1[Calendar.DAY_OF_YEAR])
                days = days + d2[Calendar.DAY_OF_YEAR]
                val temp = Calendar.getInstance()
                var year = d1[Calendar.YEAR] + 1
                val y2 = d2[Calendar.YEAR]
                // Adds 365 or 366 for each whole year lying strictly between the two years; temp
                // only needs its year set for getActualMaximum.
                while (year < y2) {
                    temp[Calendar.YEAR] = year++
                    days = days + temp.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
            } else {
                days = days + (d2[Calendar.DAY_OF_YEAR] - d1[Calendar.DAY_OF_YEAR])
            }
            return if (reverse == 0) days * -1 else days
        }
    }

    /**
     * Read once at construction, while free space is re-queried on each access, so usedSpace
     * tracks current usage against a fixed total.
     */
    private val totalInternalSpace: Long = AndroidUtils.getTotalInternalMemorySize(context)

    /**
     * Lobby games whose technology setting is downloadable. The list is recomputed on each read,
     * so callers that read it several times query the repository each time.
     */
    private val removableGames: List<LobbyGameInfo>
        get() {
            val allLobbyGames = gamesRepository.getLobbyGames(true)
            val removableGames = ArrayList<LobbyGameInfo>()
            for (gameInfo in allLobbyGames) {
                val gameTechSetting = MultipleGamesPlatform.lobby.getGameTechnologySetting(gameInfo.gameTechnology)
                if (gameTechSetting.isDownloadable)
                    removableGames.add(gameInfo)
            }
            return removableGames
        }

    override val freeSpace: Long
        get() = AndroidUtils.getFreeMemorySpace(context)

    override val usedSpace: Long
        get() = totalInternalSpace - AndroidUtils.getFreeMemorySpace(context)

    override val totalSpace: Long
        get() = totalInternalSpace

    override var gameLimit: Int
        get() {
            val limit: Int = settings.gameLimit
            // A stored -1 means no explicit limit, so the limit follows the current number of
            // downloadable games.
            return if (limit == -1) {
                removableGames.size
            } else {
                limit
            };
        }
        set(limit) {
            // Clamps to the range 1 to the number of downloadable games. For example, 7 with 4
            // games stores 4, and 0 stores 1. With no downloadable games, 1 is stored.
            val res: Int = max(1, min(limit, removableGames.size))
            settings.gameLimit = res
        }

    /**
     * Never below 1, and never below the number of games already downloaded.
     */
    override val minLimit: Int
        get() = max(1, downloadedGames.size)

    override val maxLimit: Int
        get() = removableGames.size

    override fun onWifiOnly(): Boolean {
        return settings.isWifiUpdateOnly
    }

    override fun setWifiOnly(wifiOnly: Boolean) {
        settings.isWifiUpdateOnly = wifiOnly
    }

    override var autoRemovingPeriod: Int
        get() = settings.autoRemovingPeriod
        set(period) {
            settings.autoRemovingPeriod = period
        }

    override var autoRemovingStatus: Boolean
        get() = settings.autoRemovingStatus
        set(status) {
            settings.autoRemovingStatus = status
        }

    override fun checkWifiOnly(): Boolean {
        // True when Wi-Fi-only mode is off, or when a Wi-Fi connection exists.
        return !onWifiOnly() || AndroidUtils.hasWiFiConnection(context)
    }

    override fun checkGameLimit(): Boolean {
        // True while there is room for another download. For example, 3 downloaded games with a
        // limit of 5 gives true, and 5 with 5 gives false.
        return downloadedGames.size < gameLimit
    }

    override val downloadedGames: List<LobbyGameInfo>
        get() {
        val downloadedGames = ArrayList<LobbyGameInfo>()
        for (gameInfo in removableGames) {
            // Keeps only downloadable games whose current state is one of removableStates.
            if (removableStates.contains(gameLayer.getGameState(gameInfo))) {
                downloadedGames.add(gameInfo)
            }
        }
        return downloadedGames
    }

    override suspend fun getDownloadedGamesSize(): Long = getSelectedGamesSize(downloadedGames)

    override suspend fun getSuggestedForRemovingGames(): List<LobbyGameInfo> {
        // Games never played get their installation date written into lastPlayedDate on the object
        // itself, so the ascending sort puts the longest-idle games first.
        val downloadedGames: List<LobbyGameInfo> = this.downloadedGames
            .map {
                if (it.lastPlayedDate == 0L) {
                    it.lastPlayedDate = gameLayer.getGameInstallationDate(it)
                }
                it
            }
            .sortedBy { it.lastPlayedDate }

        val suggestedGames = downloadedGames
            .filter { isNotFavorite(it) && isTimeToAutoRemove(it) }
        // The list is sorted oldest-played first, so the slice suggests the oldest candidates and
        // keeps the GAMES_TO_KEEP most recent. For example, 8 eligible games give the first 3, and
        // 5 or fewer give nothing.
        return if (suggestedGames.size > GAMES_TO_KEEP) {
            suggestedGames.subList(0, suggestedGames.size - GAMES_TO_KEEP)
        } else {
            emptyList()
        }
    }

    override val readyToPlayGames: List<LobbyGameInfo>
        get() {
        val allDownloadedGames = gamesRepository.getLobbyGames()
        // Sorts the repository's list in place, newest installation first. The comparator returns
        // 1 when gameInfo2 was installed later, which moves it ahead. Installation dates are
        // fetched again on every comparison.
        Collections.sort(allDownloadedGames, Comparator<LobbyGameInfo> { gameInfo1, gameInfo2 ->
            val diff = gameLayer.getGameInstallationDate(gameInfo2) - gameLayer.getGameInstallationDate(gameInfo1)
            when {
                diff > 0 -> 1
                diff < 0 -> -1
                else -> 0
            }
        })
        val downloadedGames = mutableListOf<LobbyGameInfo>()
        for (gameInfo in allDownloadedGames) {
            // Only installed games, or games being updated, are ready to play.
            if (readyToPlayStates.contains(gameLayer.getGameState(gameInfo))) {
                downloadedGames.add(gameInfo)
            }
        }
        return downloadedGames
    }

    override fun getGamesByFilter(filter: GamesRepository.Filter): List<LobbyGameInfo> {
        return gamesRepository.getLobbyGames(filter)
    }

    /**
     * Starts one size query per game on the IO dispatcher and sums the results once all finish. An
     * empty list gives 0, and a failing query makes awaitAll throw.
     */
    override suspend fun getSelectedGamesSize(list: List<GameInfo>): Long = withContext(Dispatchers.IO) {
        list.map { gameInfo ->
            async { gameLayer.getDownloadedGameSize(gameInfo) }
        }.awaitAll().sum()
    }

    override suspend fun removeGames(games: List<LobbyGameInfo>) {
        val gamesToRemoveInstantly = ArrayList<LobbyGameInfo>()
        val gamesToWaitInstalling = ArrayList<LobbyGameInfo>()
        for (gameInfo in games) {
            val gameState = gameLayer.getGameState(gameInfo)
            // Games in the middle of an install or an update are set aside until that finishes;
            // every other state is removed straight away.
            if (gameState != GameState.Installing && gameState != GameState.InstallingUpdate) {
                gamesToRemoveInstantly.add(gameInfo)
            } else {
                gamesToWaitInstalling.add(gameInfo)
            }
        }

        removeGames(gamesToRemoveInstantly, gamesToWaitInstalling)
    }

    private fun gameHasNotBeenPlayedTime(
        game: LobbyGameInfo
    ): Long {
        // Falls back to the installation date when the game was never played, and measures
        // calendar days from then until now.
        return getTimeDiffDays(
            if (game.lastPlayedDate == 0L) {
                gameLayer.getGameInstallationDate(game)
            } else {
                game.lastPlayedDate
            },
            System.currentTimeMillis()
        ).toLong()
    }

    private fun gameHasNotBeenPlayedWeeks(
        game: LobbyGameInfo
    ): Long {
        // Integer division counts whole weeks only, so 13 idle days give 1 week.
        return gameHasNotBeenPlayedTime(game) / 7
    }

    private fun isTimeToAutoRemove(game: LobbyGameInfo): Boolean {
        // With a period of 2, a game must be idle for at least 14 days.
        return gameHasNotBeenPlayedWeeks(game) >= autoRemovingPeriod
    }

    /**
     * When favorites are disabled, every game is treated as not favorite.
     */
    private fun isNotFavorite(game: LobbyGameInfo): Boolean = !gameLayer.isFavorite(game) || !settings.favoritesEnabled

    private suspend fun removeGames(gamesToRemoveInstantly: MutableList<LobbyGameInfo>, gamesToWaitInstalling: MutableList<LobbyGameInfo>) {
        // Without installing games, removal runs directly. Otherwise it waits for waitObservable's
        // single emission, appends those games to the instant list, and removes the whole combined
        // list.
        val observable = if (gamesToWaitInstalling.isEmpty()) {
            simpleRemoveGames(gamesToRemoveInstantly)
        } else {
            waitObservable(gamesToWaitInstalling).flatMapCompletable { games ->
                gamesToRemoveInstantly.addAll(games)
                simpleRemoveGames(gamesToRemoveInstantly)
            }
        }
            .cache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.await()
    }

    private fun simpleRemoveGames(games: List<LobbyGameInfo>): Completable {
        // defer and fromAction delay the removal until subscription, so building the Completable
        // deletes nothing. An exception from removeGame stops the loop and is reported as an
        // error.
        return Completable.defer {
            Completable.fromAction {
                for (gameInfo in games) {
                    gameLayer.removeGame(gameInfo)
                }
            }
        }
    }

    private fun waitObservable(games: MutableList<LobbyGameInfo>): Observable<List<LobbyGameInfo>> {
        // A copy is taken because checkGamesState empties games; the copy is what gets emitted.
        val original = ArrayList(games)
        return Observable.create(object : ObservableOnSubscribe<List<LobbyGameInfo>> {
            override fun subscribe(subscriber: ObservableEmitter<List<LobbyGameInfo>>) {
                // Every state change triggers a recheck; errors from the state stream are only
                // logged.
                val disposable = gameLayer.gameStateObservable.subscribe(
                    { checkGamesState(subscriber) }) { Logger.e(it) }
                // Disposing the emitter releases the state-stream subscription, with onDispose run
                // on the main thread.
                subscriber.setDisposable(object : MainThreadDisposable() {

                    override fun onDispose() {
                        disposable.dispose()
                    }
                })
                // An immediate check covers games that finished installing before any further
                // state event arrives.
                checkGamesState(subscriber)
            }

            // Emits the original list once no games are left to wait for
            private fun checkGamesState(subscriber: ObservableEmitter<in List<LobbyGameInfo>>) {
                val gamesToRemove = games.filter {
                    val state = gameLayer.getGameState(it)
                    state != GameState.Installing && state != GameState.InstallingUpdate
                }
                // Games that are no longer installing are cleared on each check, and the original
                // list is emitted once none are left and the emitter is not yet disposed.
                games.removeAll(gamesToRemove)
                if (games.isEmpty() && !subscriber.isDisposed) {
                    subscriber.onNext(original)
                    subscriber.onComplete()
                }
            }

        })
    }
}
