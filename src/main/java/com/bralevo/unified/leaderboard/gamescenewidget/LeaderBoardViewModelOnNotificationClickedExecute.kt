/*
 * Handles a leaderboard notification click by building a URL on the injected coroutine context,
 * putting this leaderboard's id into it, and opening it as an external page through the activity.
 * Any failure is logged rather than thrown, including a ClassCastException when the activity isn't
 * an ExternalPageNavigator.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.fragment.app.FragmentActivity
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.text.replace

class LeaderBoardViewModelOnNotificationClickedExecute(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val leaderBoardInfo: LeaderboardInfo,
    private val navigator: FragmentActivity,
    private val model: LeaderBoardViewModel
) {

    suspend operator fun invoke() = try {
        // Only the URL build runs on context. The [leaderboardId] placeholder is matched ignoring
        // case, so "a/[LEADERBOARDID]" with id 42 becomes "a/42".
        val url = withContext(context) {
            OnNotificationClickedExecuteInner(model).invoke()
        }
            .replace("[leaderboardId]", leaderBoardInfo.leaderboardId.toString(), true)

        (navigator as ExternalPageNavigator).openUrl(ExternalPageParams(url), true)
    } catch (ex: Throwable) {
        // Cancellations are rewrapped with the calling class name before logging
        val error = if (ex is CancellationException) {
            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, ex)
        } else {
            ex
        }
        logger.e(error)
    }

}
