/*
 * Pairs two optional leaderboard entries, the top one and the second, for display.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

class DisplayWidgets(
    val topMost: LeaderboardInfo?,
    val second: LeaderboardInfo?
) {
    /**
     * A null entry appears here as the text null.
     */
    override fun toString() = "[topMost - ${topMost?.displayName}, second - ${second?.displayName}]"
}
