package com.bralevo.game

import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo

/**
 * Storage, Wi-Fi and limit rules that decide whether and which games may be downloaded or removed.
 */
interface GameManagement {

    /** Download limit: return limit of downloaded games */
    val maxLimit: Int
    /** Download limit: return limit of downloaded games */
    val minLimit: Int
    /** Download limit: return limit of downloaded games */
    var gameLimit: Int
    /**
     * @return true if user could download games only if connected to WiFi
     * */
    fun onWifiOnly(): Boolean
    /**
     * Returns a Boolean; its relation to onWifiOnly is not defined here.
     */
    fun checkWifiOnly(): Boolean
    /**
     * @param wifiOnly value to set
     */
    fun setWifiOnly(wifiOnly: Boolean)
    /** return true if user is able to download any game till reaching game limit */
    fun checkGameLimit(): Boolean
    /**
     * If {@link #checkGameLimit()} returned false then caller could use this method to find games to remove
     * @return suggested games to remove
     */
    suspend fun getSuggestedForRemovingGames(): List<LobbyGameInfo>?
    fun getGamesByFilter(filter: GamesRepository.Filter): List<LobbyGameInfo>

    ///////////////////////////////////////
    // Auto-removing section
    //////////////////////////////////////
    /** Auto-removing section. Enables auto-cleaning of the games storage */
    var autoRemovingStatus: Boolean
    /** Auto-removing section. If auto-removing is ON, then this field should keep value */
    var autoRemovingPeriod: Int
    /** used for getting size in bytes of all installed games */
    suspend fun getDownloadedGamesSize(): Long

    /**
     * Size in bytes of just the given games. An empty list is allowed.
     */
    suspend fun getSelectedGamesSize(list: List<GameInfo>): Long

    /**
     * Suspends while the files are removed, so call it from a coroutine.
     */
    suspend fun removeGames(games: List<LobbyGameInfo>)

    /** Used for getting the size in bytes of the free space of the device storage */
    val freeSpace: Long
    val totalSpace: Long
    /**
     * Measured in bytes, like getFreeSpace and getTotalSpace.
     */
    val usedSpace: Long

    val readyToPlayGames: List<LobbyGameInfo>

    val downloadedGames: List<LobbyGameInfo>
}
