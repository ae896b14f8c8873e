/*
 * Provides a no-argument callback that does nothing, for use where a swap callback is required.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal class NoOpSwapCallback : () -> Unit {
    override fun invoke() {
        /* NOOP */
    }

}
