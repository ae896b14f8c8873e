/*
 * Provides a no-argument callback that does nothing, for use where a progress callback is
 * required.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal class NoOpProgressCallback : () -> Unit {
    override fun invoke() {
        /* NOOP */
    }

}
