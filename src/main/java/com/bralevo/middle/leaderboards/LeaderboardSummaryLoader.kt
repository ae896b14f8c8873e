/*
 * Refreshes leaderboard state: requests the primary leaderboard id, fetches a summary, loads each
 * entry's details concurrently in the caller's scope, then publishes the helper's details list to
 * two state flows.
 */
package com.bralevo.middle.leaderboards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LeaderboardSummaryLoader(private val helper: LeaderboardHelper) {
    suspend operator fun invoke(scope: CoroutineScope) {
        helper.requestPrimaryLeaderBoardId()

        val data = helper.makeSummaryRequest()?.map {
            scope.async {
                helper.requestDetails(it)
            }
        }
        // Both flows are emitted only after every detail request finishes. A null summary skips
        // detail loading, but both flows still emit.
        data?.awaitAll()
        helper.leaderboardsStateFlow.emit(helper.leaderboardDetailsList)
        helper.leaderBoardsSummaryStateFlow.emit(helper.leaderboardDetailsList)
    }
}
