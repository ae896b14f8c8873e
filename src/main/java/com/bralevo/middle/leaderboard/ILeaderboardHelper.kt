/*
 * Declares the leaderboard operations the app uses: setup and reset, lookups by game, flows of
 * list updates, summaries and notifications, suspend requests for pages and details, and choosing
 * the primary widget. The companion codes name the discovery and details pages.
 */
package com.bralevo.middle.leaderboard

import kotlinx.coroutines.flow.Flow

interface ILeaderboardHelper {

    val leaderBoardHtml5Enabled: Boolean

    fun init()

    suspend fun requestPrimaryLeaderBoardId(): String?

    fun reset()

    fun getLeaderboardsByGameId(gameId: String): List<LeaderboardInfo>

    fun getLeaderboardsUpdatesEmitter(gameId: String? = null): Flow<List<LeaderboardInfo>>

    suspend fun getLeaderboardsDiscoveryPage(): String?

    suspend fun getLeaderboardsDetailsViewPage(): String?

    fun leaderBoardSummary(gameId: String): Flow<List<LeaderboardInfo>>

    fun leaderBoardNotification(gameId: String): Flow<Pair<LeaderboardInfo, LeaderboardInfo>>

    suspend fun makeDetailsRequest(leaderbordId: Long): LeaderboardInfo?

    fun sendSetPrimaryWidgetRequest(id: Long)

    val isFeatureEnabled: Boolean

    companion object {
        val discoveryCode: String = "leaderboards_discovery_page"
        val detailsCode: String = "leaderboards_details_view_page"
    }
}
