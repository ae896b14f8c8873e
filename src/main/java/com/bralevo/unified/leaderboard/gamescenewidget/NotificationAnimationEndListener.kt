/*
 * Runs when a notification animation finishes. It hides the animated widget if that widget is the
 * fragment's third widget, logs the widget's final translation and x position, and then calls the
 * optional end callback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bralevo.unified.utils.Logger

internal class NotificationAnimationEndListener(
    private val leaderBoard: View,
    private val fragment: LeaderBoardFragment,
    private val onAnimationEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // This compares by reference, so any other widget stays visible after its animation.
        if (leaderBoard == fragment.thirdWidget) {
            leaderBoard.visibility = View.GONE
        }
        Logger.d(
            "LEADER_BOARD",
            "end notification animation,   currentTranslation - ${leaderBoard.translationX}, currentX = ${leaderBoard.x}"
        )
        // A null callback is skipped.
        onAnimationEnd?.invoke()
    }
}
