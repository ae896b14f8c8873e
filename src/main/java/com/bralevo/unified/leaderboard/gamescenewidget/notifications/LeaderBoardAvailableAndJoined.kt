/*
 * Decides whether a leaderboard snapshot calls for a top-most countdown notice for a joined
 * leaderboard that has not started yet, and builds that notice. fitTheBill checks the fixed field
 * values against both the current and the previous LeaderboardInfo, so the notice fires on
 * entering this state rather than on every evaluation. getNotificationData gives a title taken
 * straight from the display name and a message flow that puts the time left into the localized
 * template on each tick. The two methods share only constant fields and keep no mutable state.
 */
package com.bralevo.unified.leaderboard.gamescenewidget.notifications

import com.bralevo.leaderboards.common.types.domain.AccumulationRule
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboard.LeaderboardInfo.Status.NOT_STARTED
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.flowInterval
import com.bralevo.unified.leaderboard.calculateMillisTillStart
import com.bralevo.unified.leaderboard.formatTime
import com.bralevo.unified.leaderboard.startsInLessThan30Min
import com.bralevo.unified.leaderboard.gamescenewidget.Icon
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardViewModel
import com.bralevo.unified.leaderboard.gamescenewidget.NotificationData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map

class LeaderBoardAvailableAndJoined : NotificationState {

    private val position: LeaderBoardViewModel.WidgetPosition = LeaderBoardViewModel.WidgetPosition.TOP_MOST
    private val status: LeaderboardInfo.Status = NOT_STARTED
    private val joined: Boolean = true
    private val startIn30Min: Boolean = true
    val messageId: String = "LOBBY_LEADER_BOARD_STARTS_IN"
    /**
     * Handed to NotificationData as displayTimeMillis, so 5000 means five seconds on screen.
     */
    val displayTime: Long = 5000
    val icon = Icon.NONE

    override fun fitTheBill(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        previousState: LeaderboardInfo?,
        rule : AccumulationRule?
    ): Boolean {
        // True with no previous snapshot, or when the previous one differed in status or joined,
        // or was more than 1,800,000 ms (30 minutes) from start. For example, a previous 2,400,000
        // ms passes, while a previous 1,200,000 ms with the same status and joined fails, which
        // stops the notice from repeating.
        val prevStateCondition = (previousState == null || previousState.status != status
                || previousState.joined != joined
                || previousState.millisecondsTillLeaderboardStart > 30 * 60 * 1000)
        val positionCondition = (this.position == position)
        val currentStateConditionStatus = (leaderBoardInfo.status == status)
        // Compares the flag with the extension's result, so the current snapshot must report true.
        val currentStateConditionStartedIn30Min = (startIn30Min == leaderBoardInfo.startsInLessThan30Min())
        val currentStateConditionJoined = (leaderBoardInfo.joined == joined)
        return prevStateCondition && positionCondition && currentStateConditionStatus &&
                currentStateConditionStartedIn30Min && currentStateConditionJoined
    }

    override fun getNotificationData(
        leaderBoardInfo: LeaderboardInfo,
        position: LeaderBoardViewModel.WidgetPosition,
        rule : AccumulationRule?
    ): NotificationData {
        val title = leaderBoardInfo.displayName
        // The template is looked up once, and only its "{0}" placeholder is replaced on each tick.
        val message = I18N.get(messageId)
        // Countdown text refreshed every second
        val flow = flowInterval(initialDelay = 0, period = 1, unit = TimeUnit.SECONDS).map {
            // Read inside the map lambda rather than once up front, so each emission shows a fresh
            // remaining time.
            val differnce = leaderBoardInfo.calculateMillisTillStart()
            message.replace("{0}", formatTime(differnce))

        }
        return NotificationData(
            title = title,
            message = flow,
            icon = icon,
            leaderBoardInfo = leaderBoardInfo,
            displayTimeMillis = displayTime,
            widgetPosition = position
        )
    }

}
