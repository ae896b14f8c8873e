/*
 * After a transition, refills the top-most and second widgets from the current data with their
 * matching positions, then signals that the animation has ended.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.leaderboard.fillOut

internal class TransitionFillAction(
    private val fragment: LeaderBoardFragment,
    private val data: WidgetsData
) : () -> Unit {
    override fun invoke() {
        fragment.topMostWidget.fillOut(data.current.topMost, LeaderBoardViewModel.WidgetPosition.TOP_MOST)
        fragment.secondWidget.fillOut(data.current.second, LeaderBoardViewModel.WidgetPosition.SECOND)
        // This fires only after both widgets are filled.
        data.animationEndedCallback()
    }

}
