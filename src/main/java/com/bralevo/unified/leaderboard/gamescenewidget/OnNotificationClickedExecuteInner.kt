/*
 * Waits for the model's details-page coroutine and throws NullPointerException if it yields null,
 * as !! requires.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

/**
 * Gives the leaderboard details page url that a notification click opens.
 */
class OnNotificationClickedExecuteInner(private val model: LeaderBoardViewModel) {
    suspend operator fun invoke(): String = model.LeaderboardDetailsPageCoroutine()!!
}
