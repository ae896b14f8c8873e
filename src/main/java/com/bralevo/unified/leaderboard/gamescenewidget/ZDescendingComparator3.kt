/*
 * Compares widgets with b and a swapped to sort translationZ descending: Z 2 precedes Z 1; nulls
 * throw.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget

class ZDescendingComparator3 : Comparator<LeaderBoardWidget?> {
    override fun compare(a: LeaderBoardWidget?, b: LeaderBoardWidget?): Int {
        return compareValues(b!!.translationZ, a!!.translationZ)
    }
}
