/*
 * Logs the x position, z translation and x translation of both swapped widgets when the swap
 * animation ends, then calls the supplied callback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.utils.Logger

internal class SwapEndListener(
    private val view1: LeaderBoardWidget,
    private val view2: LeaderBoardWidget,
    private val animationEndListener: () -> Unit
) : AnimatorListenerAdapter() {
    @SuppressLint("NewApi")
    override fun onAnimationEnd(animation: Animator) {
        Logger.d(
            "LEADER_BOARD",
            "end swap animation, this - ${view1.x}|${view1.translationZ}|${view1.translationX}, view2 - ${view2.x}|${view2.translationZ}|${view2.translationX}"
        )
        // The callback runs after the log line is written, and it runs on cancellation too, since
        // Android reports an end after a cancel.
        animationEndListener()
    }
}
