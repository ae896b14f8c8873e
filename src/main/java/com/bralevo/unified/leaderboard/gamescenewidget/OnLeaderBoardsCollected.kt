package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.middle.leaderboard.LeaderboardInfo

/**
 * Handles a list of leader boards collected from the flow.
 *
 * It replaces the full list of leader board information, updates the widgets immediately,
 * and shows notifications for the top-most leader board if the game is loaded.
 *
 * @param finalList The collected list of [LeaderboardInfo] objects
 */
internal fun LeaderBoardViewModel.onLeaderBoardsCollected(finalList: List<LeaderboardInfo>) {


    // The collected list is copied, so later edits to fullList do not alter finalList.
    fullList = finalList.toMutableList()
    updateWidgetsNow(finalList)

    // Show notifications only if there's a top-most info and the game is loaded
    if (gameLoaded) {
        // Notifications appear only when the game is loaded and a top-most leader board exists;
        // otherwise only widgets update.
        leaderBoardHelper.topMostLeaderBoardInfo?.apply {
            showNotifications(this)
        }
    }
}
