/*
 * Presents one game's leaderboards in a dialog and handles taps on them. The leaderboard list
 * comes from the helper's update emitter, is mapped into LiveData and carries only entries passing
 * isAllowedForDialog. A tap opens the detail page on a coroutine, may ask the helper to make that
 * leaderboard the primary widget, and sends an analytics event. All leaderboard data and requests
 * go through the one helper taken from the application's middle layer.
 */
package com.bralevo.unified.leaderboard.dialog

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.nativeclient.analytics.GameAnalytics
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.leaderboard.isAllowedForDialog
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderBoardDialogViewModel(application: Application, val gameCode: String) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException if the application is not a LobbyApplication.
     */
    val middleLayer: MiddleLayer = (application as LobbyApplication).middleLayer

    internal val leaderBoardHelper = middleLayer.leaderboardHelper

    // Only leaderboards allowed for the dialog, highest first
    val leaderBoardsLiveData: LiveData<List<LeaderboardInfo>> = leaderBoardHelper.getLeaderboardsUpdatesEmitter(gameCode)
            .map { list ->
                list.filter { it.isAllowedForDialog() }
                        .sorted()
                        .reversed()
            }.asLiveData()

    /**
     * Navigation happens only when the activity implements ExternalPageNavigator; the
     * primary-widget check and the analytics event below run regardless, right away, without
     * waiting for the launched coroutine.
     */
    fun onClick(navigator: FragmentActivity?, leaderBoardInfo: LeaderboardInfo) {
        (navigator as? ExternalPageNavigator)?.let { fragmentActivity ->
            viewModelScope.launch {
                try {
                    // The fresh Job becomes the parent of this block, so cancelling viewModelScope
                    // does not cancel the lookup itself.
                    val detailUrl = withContext(Dispatchers.IO + Job()) {
                        leaderBoardHelper.getLeaderboardsDetailsViewPage()
                    }
                    // The placeholder match ignores case; a template ending "/[leaderboardId]"
                    // with id 42 becomes "/42". A null URL throws here and is logged by the catch.
                    val navigationUrl = detailUrl!!.replace("[leaderboardId]", leaderBoardInfo.leaderboardId.toString(), true)
                    fragmentActivity.openUrl(ExternalPageParams(navigationUrl), true)
                } catch (e: Throwable) {
                    // Errors are only logged, never rethrown, so a failure just skips navigation.
                    if (e is CancellationException) {
                        Logger.e(CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e))
                    } else {
                        Logger.e(e)
                    }
                }
            }
        }
        // The request is sent when no topmost leaderboard is known or the clicked one compares
        // equal to or above it.
        if (leaderBoardHelper.topMostLeaderBoardInfo.let { it == null || leaderBoardInfo >= it }) {
            leaderBoardHelper.sendSetPrimaryWidgetRequest(leaderBoardInfo.leaderboardId.toLong())
        }
        GameAnalytics.get().tracker.sendEvent(
                Events.just("lb_widget_click")
                        .withPlaceholder("{lb_id}", leaderBoardInfo.leaderboardId.toString())
                        .withPlaceholder("{lb_status}", leaderBoardInfo.status.name)
                        .withPlaceholder("{gameId}", gameCode)
        )
    }

}
