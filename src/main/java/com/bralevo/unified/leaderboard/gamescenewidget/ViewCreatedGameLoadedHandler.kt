/*
 * Private fragment extension that notifies the model through gameLoaded when it is called.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

private fun LeaderBoardFragment.handleGameLoaded(value: Boolean) {

    model.gameLoaded()
}
