package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

// Suspends until the shown notification or the widget update completes the continuation
suspend fun LeaderBoardViewModel.ShowNotificationCoroutine(action: NotificationAction) = suspendCoroutine<Unit> {
    // The continuation resumes later from a callback, not when this launched block returns.
    viewModelScope.launch {
        ShowOrUpdateNotificationAction(action, it)
    }
}
