/*
 * A () -> Unit callback singleton whose invoke has no effect.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

internal object RequireStackReorderingCallback : () -> Unit {
    override fun invoke() {
    }

}
