/*
 * Drives the game-scene leaderboard widgets and notifications for one game code. Summary emissions
 * replace fullList and recompute the two shown widgets, publishing the old and new pair as
 * WidgetsData. Per-leaderboard new/previous state pairs go to LeaderboardUpdateCoroutine.
 * Immediate or timer-delayed notifications and widget updates all pass through notificationsQueue,
 * whose collector takes one item at a time. A shown notification is posted with a
 * CompletionCallback, so the queue stays blocked until the UI invokes that callback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.nativeclient.analytics.GameAnalytics
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.utils.corouatines.collectIn
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.commons.utils.corouatines.execute
import com.bralevo.unified.commons.utils.corouatines.flowTimer
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.leaderboard.dialog.LeaderBoardDialog
import com.bralevo.unified.leaderboard.gamescenewidget.notifications.notifications
import com.bralevo.unified.leaderboard.isAllowedForDialog
import com.bralevo.unified.leaderboard.isAllowedForGameScene
import com.bralevo.unified.utils.Logger
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LeaderBoardViewModel(application: Application, val gameCode: String) : AndroidViewModel(application) {

    enum class WidgetPosition {
        TOP_MOST,
        SECOND,
        THIRD
    }

    val leaderBoardsLiveData = MutableLiveData<WidgetsData>()
    /**
     * The paired callback releases the notification queue; no further queued item is processed
     * until an observer invokes it.
     */
    val notificationLiveData = MutableLiveData<Pair<NotificationData, () -> Unit>>()
    val middleLayer: MiddleLayer = (application as LobbyApplication).middleLayer
    /**
     * Timer jobs of delayed notifications, listed per leaderboard id; show() creates each list on
     * first use and only ever appends to it.
     */
    internal val delayedNotifications = mutableMapOf<Long, MutableList<Job>>()

    internal val leaderBoardHelper = middleLayer.leaderboardHelper
    /**
     * Created with default settings, so nothing is replayed to collectors that subscribe later.
     */
    internal val notificationsQueue = MutableSharedFlow<NotificationAction>()
    /**
     * Replaced by each summary emission, patched by replaceOrAdd, and read by the queue collector
     * to drop notifications of leaderboards no longer present.
     */
    internal var fullList = mutableListOf<LeaderboardInfo>()

    var gameLoaded = false

    private var displayedWidgets = DisplayWidgets(null, null)

    private var canShowDialog = false
    /**
     * On a compareTo tie the primary leaderboard counts as greater, so after the descending
     * reverse it takes the top slot. For example, equal items with item1 primary give 1, which
     * puts item1 after item2 and then first once the order is reversed.
     */
    private val comparator = Comparator<LeaderboardInfo> { item1, item2 ->
        var result = item1.compareTo(item2)
        if (result == 0) {
            if (leaderBoardHelper.leaderBoardPrimaryId == item1.leaderboardId.toString()) {
                result = 1
            }
            if (leaderBoardHelper.leaderBoardPrimaryId == item2.leaderboardId.toString()) {
                result = -1
            }
        }
        result
    }

    init {
        notificationsQueue.buffer()
            .onEach {
                // The block starts on the collector's current thread instead of being
                // re-dispatched.
                withContext(Dispatchers.Unconfined) {
                    // The collector stays suspended until the continuation completes: through
                    // CompletionCallback from the UI, through ShowOrUpdateNotificationAction for
                    // widget updates, or at once otherwise, which drops notifications of
                    // leaderboards gone from fullList.
                    suspendCoroutine<Unit> { continuation ->
                        // Only notifications of leaderboards that are still in the list get displayed
                        if (it is ShowNotification && fullList.any(LeaderboardIdMatcher(it.notificationData))) {
                            notificationLiveData.postValue(it.notificationData to CompletionCallback(continuation))
                        } else if (it is UpdateWidget) {
                            viewModelScope.launch { ShowOrUpdateNotificationAction(it, continuation) }
                        } else {
                            continuation.complete()
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Each update is applied to fullList and redrawn (a reorder in turn through the
        // notification queue) before the flow takes the next one; its notifications follow.
        leaderBoardHelper.leaderBoardNotification(gameCode)
            .buffer()
            .onEach { (newState, previousState) -> LeaderboardUpdateCoroutine(newState, previousState) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        leaderBoardHelper.leaderBoardSummary(gameCode)
            .collectIn(viewModelScope) { leaderboards ->
                fullList = leaderboards.toMutableList()
                updateWidgetsNow(leaderboards)
            }
    }

    /**
     * Example: a topMost A with no second maps A to TOP_MOST and any other leaderboard to SECOND.
     * With both slots filled, others map to THIRD. With no topMost, everything maps to TOP_MOST.
     */
    internal fun getDisplayPosition(item: LeaderboardInfo) =
        if (displayedWidgets.topMost == null) {
            WidgetPosition.TOP_MOST
        } else {
            when (item.leaderboardId) {
                displayedWidgets.topMost?.leaderboardId -> WidgetPosition.TOP_MOST
                displayedWidgets.second?.leaderboardId -> WidgetPosition.SECOND
                else -> if (displayedWidgets.second == null) WidgetPosition.SECOND else WidgetPosition.THIRD
            }
        }

    // The index is looked up in [list], while the update itself is applied to [fullList]
    internal fun replaceOrAdd(list: List<LeaderboardInfo>, updatedLeaderBoardInfo: LeaderboardInfo) {
        // Removing before inserting keeps the entry at its old index when list is fullList; an id
        // missing from list is appended at the end.
        val index = list.indexOfFirst { it.leaderboardId == updatedLeaderBoardInfo.leaderboardId }
        fullList.removeAll { it.leaderboardId == updatedLeaderBoardInfo.leaderboardId }
        if (index != -1) {
            fullList.add(index, updatedLeaderBoardInfo)
        } else {
            fullList.add(updatedLeaderBoardInfo)
        }
    }

    /**
    * Returns whether the widget stack has to be reordered, which is the case when:
    *
    *   1. `transition != NONE` - the order of the displayed widgets changes.
    *   2. `previousState == null` - there is no previous state of the leaderboard.
    *   3. `!isAllowedForGameScene(item)` – the leaderboard is not part of the game scene stack.
    * **/
    internal fun requireStackReordering(item: LeaderboardInfo, previousState: LeaderboardInfo?) =
        WidgetsData(
            displayedWidgets,
            fullList.toMutableList().apply {
                // Applies item to a copy of fullList, leaving fullList unchanged, and compares the
                // resulting pair with the current displayedWidgets. The WidgetsData exists only to
                // ask for its transition, hence the empty callback.
                val index = indexOfFirst { it.leaderboardId == item.leaderboardId }
                removeAll { it.leaderboardId == item.leaderboardId }
                if (index != -1) add(index, item) else add(item)
            }
                .filter { it.isAllowedForGameScene() }
                .sortedWith(comparator)
                .reversed()
                .let { it.subList(0, min(2, it.size)) }
                .run { DisplayWidgets(firstOrNull(), getOrNull(1)) },
            {}
        ).defineTopMostWidgetTransition() != WidgetsData.StackTransition.NONE ||
                previousState == null ||
                !item.isAllowedForGameScene()

    /**
     * The slot is read from displayedWidgets as they stand at this call, before any later redraw.
     */
    internal fun showNotifications(item: LeaderboardInfo, previousState: LeaderboardInfo? = null) {
        item.notifications(getDisplayPosition(item), previousState, gameCode)
                .forEach { show(it) }
    }

    private fun show(notification: NotificationData) {
        // Without a start date the notification is queued at once. Otherwise a timer waits the
        // remaining time and then queues it; for example, a startDate 5000 ms from now gives a
        // delayTime of 5000.
        if (notification.startDate == null) {
            viewModelScope.execute(task = { Logger.d("LEADER_BOARD", "show notification - $notification") })
            notificationsQueue.onNext(ShowNotification(notification))
        } else {
            val delayTime = notification.startDate!! - System.currentTimeMillis()
            viewModelScope.execute(task = {
                Logger.d("LEADER_BOARD", "notification delayed by $delayTime ms - $notification")
            })
            flowTimer(delayTime, TimeUnit.MILLISECONDS)
                .collectIn(viewModelScope) { notificationsQueue.onNext(ShowNotification(notification)) }
                .also {
                    if (delayedNotifications[notification.leaderBoardInfo.leaderboardId] == null) {
                        delayedNotifications[notification.leaderBoardInfo.leaderboardId] = mutableListOf()
                    }
                    delayedNotifications[notification.leaderBoardInfo.leaderboardId]?.add(it)
                }
        }
    }

    internal fun updateWidgetsNow(list: List<LeaderboardInfo>, callback: () -> Unit = {}) {
        // True only when more than one leaderboard qualifies for the dialog: two give true, while
        // one or none give false.
        canShowDialog = list.filter { it.isAllowedForDialog() }.size > 1

        // also yields the old displayedWidgets as previous, captured before the block reassigns
        // the field.
        displayedWidgets.also {
            // min(2, size) keeps subList valid for short lists; an empty list leaves both slots
            // null.
            displayedWidgets = list.filter { it.isAllowedForGameScene() }
                .sortedWith(comparator)
                .reversed()
                .let { it.subList(0, min(2, it.size)) }
                .run { DisplayWidgets(firstOrNull(), getOrNull(1)) }
            // gameLoaded() reads this stored top-most back from the helper.
            leaderBoardHelper.topMostLeaderBoardInfo = displayedWidgets.topMost
        }.let { previous ->
            WidgetsData(previous, displayedWidgets, callback).also {
                Logger.d(
                    "LEADER_BOARD",
                    "previous:$previous, new:$displayedWidgets, transition - ${it.defineTopMostWidgetTransition()}"
                )
                // LiveData.setValue must run on the main thread, so callers must be on it.
                leaderBoardsLiveData.value = it
            }
        }
    }

    fun gameLoaded() {
        // Nothing is shown when no top-most is set; the flag is set either way.
        leaderBoardHelper.topMostLeaderBoardInfo?.let {
            showNotifications(it)
        }
        gameLoaded = true
    }

    fun onClick(childFragmentManager: FragmentManager) {
        // The click event below is sent whether or not the dialog opens.
        if (canShowDialog) {
            LeaderBoardDialog(6).show(childFragmentManager, "EXPANDED_MENU")
        }
        GameAnalytics.get().tracker.sendEvent(
                Events.just("lb_widget_menu_click")
                        .withPlaceholder("{gameId}", gameCode)
        )
    }

    fun onNotificationClicked(navigator: FragmentActivity?, leaderBoardInfo: LeaderboardInfo) {
        // A null activity, or one not implementing ExternalPageNavigator, skips the handling, but
        // the analytics event is still sent.
        if (navigator is ExternalPageNavigator) {
            viewModelScope.launch {
                LeaderBoardViewModelOnNotificationClickedExecute(Dispatchers.IO, Logger, leaderBoardInfo, navigator, this@LeaderBoardViewModel)()
            }
        }

        GameAnalytics.get().tracker.sendEvent(
                Events.just("lb_notification_click")
                        .withPlaceholder("{lb_id}", leaderBoardInfo.leaderboardId.toString())
                        .withPlaceholder("{lb_status}", leaderBoardInfo.status.name)
                        .withPlaceholder("{gameId}", gameCode)
        )
    }
}
