/*
 * Wraps the data's animation-ended callback as a no-argument action that forwards to it.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal class TransitionEndAction(private val data: WidgetsData) : () -> Unit {
    override fun invoke() {
        data.animationEndedCallback()
    }

}
