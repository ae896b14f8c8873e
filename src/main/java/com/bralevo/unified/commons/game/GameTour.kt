/*
 * Runs a guided tour across games: started from an activity with a model, then fed game start,
 * exit and lifecycle events to switch onward.
 */
package com.bralevo.unified.commons.game

import androidx.fragment.app.FragmentActivity

interface GameTour {

    fun setCallback(callback: QuickGameSwitch.Callback)

    fun startGameTour(activity: FragmentActivity, game: GameTourModel)

    // Workflow
    fun switchToNextGame()

    fun isInGameTour(): Boolean

    fun onGameStart(gameId: String)

    fun onGameExit(gameSwitch: Boolean)

    fun onResume(activity: FragmentActivity)

    fun onPause()

    fun nextGameIsAvailable(): Boolean
}
