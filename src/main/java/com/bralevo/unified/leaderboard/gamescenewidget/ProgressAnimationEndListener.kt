/*
 * Turns a plain callback into an animator listener that invokes the callback each time the
 * attached animation ends.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint

internal class ProgressAnimationEndListener(
    private val animationEndListener: () -> Unit
) : AnimatorListenerAdapter() {
    @SuppressLint("NewApi")
    override fun onAnimationEnd(animation: Animator) {
        // This also runs after a cancel, because Android reports an end after cancelling an
        // animator.
        animationEndListener()
    }
}
