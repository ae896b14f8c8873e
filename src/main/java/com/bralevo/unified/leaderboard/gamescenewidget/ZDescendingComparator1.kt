/*
 * Orders LeaderBoardWidgets by translationZ, highest first: Z 4 sorts before Z 1; null widgets
 * throw.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget

class ZDescendingComparator1 : Comparator<LeaderBoardWidget?> {
    override fun compare(a: LeaderBoardWidget?, b: LeaderBoardWidget?): Int {
        return compareValues(b!!.translationZ, a!!.translationZ)
    }
}
