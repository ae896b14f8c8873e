/*
 * Consumes leaderboard summary notifications one at a time from a reactive stream. Each one is
 * matched to a cached leaderboard, its details are requested on the IO dispatcher inside a
 * coroutine in the helper's UI scope, and the helper's state flows are then updated. The next item
 * is requested only once that coroutine ends, so notifications are handled in sequence.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.leaderboards.common.types.notification.LeaderboardSummaryNotificationInfo
import com.bralevo.middle.leaderboard.StubLeaderBoardInfo
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderboardSummarySubscriber(private val helper: LeaderboardHelper) :
    DisposableSubscriber<LeaderboardSummaryNotificationInfo>() {
    override fun onError(t: Throwable?) {
        Logger.e(t)
    }

    override fun onStart() {
        // Only one item is asked for here; each later one is requested by the coroutine launched
        // in onNext.
        request(1)
    }

    override fun onNext(info: LeaderboardSummaryNotificationInfo) {
        // Falls back to a stub when no cached leaderboard has the notification's id.
        val leaderboardInfo = helper.leaderboardDetailsList.firstOrNull {
            it.leaderboardId == info.leaderboardId
        } ?: StubLeaderBoardInfo()
        // Details are fetched on IO; state flows are updated back in the UI scope
        val job = helper.uiScope.launch {
            try {
                // The separate Job becomes the parent of the IO work instead of the launching
                // coroutine.
                val details = withContext(Dispatchers.IO + Job()) {
                    helper.requestDetails(info)
                }
                helper.leaderboardsStateFlow.onNext(helper.leaderboardDetailsList)
                helper.leaderBoardStateChangedSharedFlow.onNext(leaderboardInfo to details)
                // On success, the next notification is requested only after both flows are updated.
                request(1)
            } catch (e: Throwable) {
                // A cancellation is wrapped with a class name read from the current stack trace
                // before it is logged.
                Logger.e(
                    if (e is CancellationException)
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e
                )
                // Requesting again after a failure keeps the stream flowing.
                request(1)
            }
        }
        // Each launched job is kept in the helper's job list.
        helper.jobs.add(job)
    }

    override fun onComplete() {
    }
}
