/*
 * Restores full opacity on the fragment's view, if there is one, then runs the callback.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

private fun LeaderBoardFragment.resumeAfterPostpone(value: Boolean, callback: () -> Unit) {
    view?.alpha = 1f
    callback()
}
