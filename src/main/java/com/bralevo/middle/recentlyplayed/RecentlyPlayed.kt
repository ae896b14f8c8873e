/*
 * Declares access to the recently played lobby games through an RxJava Single, a coroutine or a
 * plain list, together with a cache refresh, removal of a game's records and recording of a game's
 * last played date.
 */
package com.bralevo.middle.recentlyplayed

import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import io.reactivex.Single
import java.util.Date

interface RecentlyPlayed {

    @Deprecated(message = "use coroutine")
    val allRecentlyPlayed: Single<List<LobbyGameInfo>>

    suspend fun getAllRecentlyPlayed(): List<LobbyGameInfo>

    fun getRecentlyPlayed(limit: Int): Single<List<LobbyGameInfo>>

    fun getRecentlyPlayedList(): List<LobbyGameInfo>

    fun refreshCachedGamesList()

    fun removeRecords(gameInfo: GameInfo)

    fun saveLastPlayedDate(gameInfo: GameInfo, date: Date)

    companion object {
        const val CATEGORY_ID = "recently_played"
    }
}
