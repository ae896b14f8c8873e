/*
 * Sorts widgets by descending translationZ, so Z 3 comes before Z 0.5; a null widget throws.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget

class ZDescendingComparator2 : Comparator<LeaderBoardWidget?> {
    override fun compare(a: LeaderBoardWidget?, b: LeaderBoardWidget?): Int {
        return compareValues(b!!.translationZ, a!!.translationZ)
    }
}
