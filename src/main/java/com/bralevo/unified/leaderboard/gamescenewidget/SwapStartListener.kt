/*
 * Chains two animations: when the first set ends, the listener detaches itself and starts the
 * x-swap set.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint

internal class SwapStartListener(
    private val animatorSet: AnimatorSet,
    private val swapXAnimation: AnimatorSet
) : AnimatorListenerAdapter() {
    @SuppressLint("NewApi")
    override fun onAnimationEnd(animation: Animator) {
        // Detaching first means a later restart of the first set will not start the swap again.
        animatorSet.removeListener(this)
        swapXAnimation.start()
    }
}
