/*
 * Shows one notification on a leaderboard widget. It fills the target widget and the notification
 * view from the data, then starts collecting the notification's message flow in the fragment's
 * lifecycle scope. Upstream work runs on IO, each string becomes the notification text, and errors
 * are logged instead of thrown. The timed animation then starts, and its finish action receives
 * the collection job together with the pair's end callback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.leaderboard.fillOut
import com.bralevo.unified.utils.Logger
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class NotificationShower(
    private val pair: Pair<NotificationData, () -> Unit>,
    private val fragment: LeaderBoardFragment,
    private val notificationStyle: Style?
) {
    suspend operator fun invoke(value: Boolean) {
        val (data, onNotificationEnded) = pair
        // The widget position in the data decides which view is filled and animated.
        val leaderBoard = fragment.getWidgetView(data.widgetPosition)
        leaderBoard.fillOut(data.leaderBoardInfo)
        // The click listener is replaced on every call, so only the latest notification's data
        // stays bound to clicks.
        fragment.leaderBoardNotificationView.notificationContainer.setOnClickListener(NotificationClickListener(fragment, data))
        val notificationContainer = fragment.leaderBoardNotificationView
        // flowOn moves only the upstream fillOut work to IO, while onEach runs on the lifecycle
        // scope's dispatcher. Because catch follows onCompletion, the completion handler sees an
        // error before it is logged.
        val joiningJob = notificationContainer.fillOut(notificationStyle, data)
            .flowOn(Dispatchers.IO)
            .onEach(NotificationMessageSetter(fragment))
            .onCompletion(EmptyCompletionHandler())
            .catch(FlowErrorLogger(Logger))
            .launchIn(fragment.lifecycleScope)

        fragment.animateNotificationV2(leaderBoard, data.displayTimeMillis, CancelAndFinishAction(joiningJob, onNotificationEnded))
    }
}
