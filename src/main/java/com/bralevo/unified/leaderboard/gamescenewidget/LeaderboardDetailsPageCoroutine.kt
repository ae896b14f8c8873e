/*
 * Suspends while leaderBoardHelper loads the leaderboard details view page.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

suspend fun LeaderBoardViewModel.LeaderboardDetailsPageCoroutine() = leaderBoardHelper.getLeaderboardsDetailsViewPage()
