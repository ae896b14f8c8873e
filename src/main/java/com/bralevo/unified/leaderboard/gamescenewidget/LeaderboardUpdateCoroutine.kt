/*
 * Wraps handleLeaderBoardUpdate as a suspending call, so the caller stays suspended until a
 * notification callback completes the continuation passed on.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.lifecycle.viewModelScope
import com.bralevo.middle.leaderboard.LeaderboardInfo
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

suspend fun LeaderBoardViewModel.LeaderboardUpdateCoroutine(
    newState: LeaderboardInfo,
    previousState: LeaderboardInfo,
) = suspendCoroutine<Unit> {
    // The handler runs in viewModelScope, and the block returns without resuming the caller.
    viewModelScope.launch {
        handleLeaderBoardUpdate(newState, previousState, it)
    }
}
