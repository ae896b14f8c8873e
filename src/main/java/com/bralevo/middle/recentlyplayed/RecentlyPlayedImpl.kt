/*
 * Reads game records from GamesRepository, turns each one into its lobby game and copies the
 * record's play date onto that game. The Rx and coroutine getters query the repository on every
 * call, while getRecentlyPlayedList reads an in-memory cache. That cache is filled when the object
 * is built and again after every save or removal. Writes run asynchronously, so the cache can lag
 * until the repository call finishes.
 */
package com.bralevo.middle.recentlyplayed

import android.annotation.SuppressLint
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.middle.model.favorites.GameRecordObject
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import java.util.Date

internal class RecentlyPlayedImpl(
    private val gamesRepository: GamesRepository
) : RecentlyPlayed {

    /**
     * Holds only records with a nonzero play date. It is replaced as a whole list rather than
     * changed in place.
     */
    private var recentlyPlayedCached: List<GameRecordObject> = mutableListOf()

    init {
        // Starts an asynchronous fetch, so getRecentlyPlayedList returns an empty list until the
        // fetch completes.
        refreshCachedGamesList()
    }

    // Records without a known lobby game or without a play date are skipped
    private fun getRecentlyPlayedInfo(): Observable<LobbyGameInfo> =
        gamesRepository
            .getRecentlyPlayed()
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .filter { record -> record.gameId?.let { gamesRepository.getLobbyGame(it) } != null }
            .filter { it.lastPlayedDate != 0L }
            .map { record ->
                val lobbyGame = record.gameId?.let { gamesRepository.getLobbyGame(it) }
                // The play date is written onto the object the repository returns before that
                // object is emitted.
                lobbyGame?.lastPlayedDate = record.lastPlayedDate
                lobbyGame
            }

    private fun saveRecentlyPlayedCached(list: List<GameRecord>) {
        recentlyPlayedCached = list.filter { it.lastPlayedDate != 0L }.map {
            GameRecordObject(it)
        }
    }

    override val allRecentlyPlayed: Single<List<LobbyGameInfo>>
        get() = getRecentlyPlayedInfo().toList()

    /**
     * Keeps the first limit games in the repository's order, so a limit of 0 gives an empty list.
     */
    override fun getRecentlyPlayed(limit: Int) =
            getRecentlyPlayedInfo()
            .take(limit.toLong())
            .toList()

    override fun getRecentlyPlayedList(): List<LobbyGameInfo> {
        val recentlyPlayedList = mutableListOf<LobbyGameInfo>()
        for (i in recentlyPlayedCached) {
            // A record is skipped when its gameId is null or no lobby game matches it, so the
            // result can be shorter than the cache.
            recentlyPlayedList.add(gamesRepository.getLobbyGame(i.gameId ?: continue) ?: continue)
        }
        return recentlyPlayedList
    }

    @SuppressLint("CheckResult")
    override fun refreshCachedGamesList() {
        gamesRepository.getRecentlyPlayed()
                .flatMapObservable {
                    // The cache is replaced before any filtering happens. The stream after it is
                    // subscribed with an empty consumer, so only this side effect matters and
                    // errors are only logged.
                    saveRecentlyPlayedCached(it)
                    return@flatMapObservable Observable.fromIterable(it)
                }
                .filter { record -> record.gameId?.let { gamesRepository.getLobbyGame(it) } != null }
                .filter { it.lastPlayedDate != 0L }
                .map { record ->
                    val lobbyGame = record.gameId?.let { gamesRepository.getLobbyGame(it) }
                    lobbyGame?.lastPlayedDate = record.lastPlayedDate
                    return@map lobbyGame
                }
                .subscribe({}, {
                    Logger.e(it)
                })
    }

    override fun removeRecords(gameInfo: GameInfo) {
        // For a game not found in the lobby, nothing is removed and the cache stays as it is.
        if (gamesRepository.getLobbyGame(gameInfo.id) != null) {
            // The defer delays the re-read until the removal completes, so the refreshed cache
            // leaves out the removed records.
            gamesRepository.removeLastPlayedDate(gameInfo)
                    .andThen(Single.defer { gamesRepository.getRecentlyPlayed() })
                    .subscribe(
                            { saveRecentlyPlayedCached(it) },
                            { Logger.e(it) }
                    )
        }
    }

    @SuppressLint("CheckResult")
    override fun saveLastPlayedDate(gameInfo: GameInfo, date: Date) {
        // Updates the lobby game in memory at once, before persistence finishes. A game not in the
        // lobby only gets the persisted write.
        gamesRepository.getLobbyGame(gameInfo.id)?.lastPlayedDate = date.time
        gamesRepository.saveLastPlayedDate(gameInfo, date.time)
                .andThen(Single.defer { gamesRepository.getRecentlyPlayed() })
                .subscribe(
                        { saveRecentlyPlayedCached(it) },
                        { Logger.e(it) }
                )
    }

    override suspend fun getAllRecentlyPlayed(): List<LobbyGameInfo> {
        // Suspends until the whole Rx chain completes and returns every matched game.
        return getRecentlyPlayedInfo().toList().await()
    }
}
