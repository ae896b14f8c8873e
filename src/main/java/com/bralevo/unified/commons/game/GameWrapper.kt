/*
 * Sets what a game host offers the game it wraps: loading and busy-state signals, login and
 * logout, launching or switching games, and closing. The suspending closeSoft defaults to
 * returning to the main screen with no data.
 */
package com.bralevo.unified.commons.game

import android.content.Intent

import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.busy.BusyManager

interface GameWrapper {
    fun onGameLoaded()
    fun showSuitePage(suite: String, subpage: String)
    fun logOut()
    fun launchGame(params: LaunchGameParams)
    fun switchFromFunToReal()
    fun openGameAdvisor(currentGameId: String, closeOnReturn: Boolean)
    val busyManager: BusyManager
    var lobby: GamesLobbyInterface
    var isAutoPlay: Boolean
    val isOpenedGame: Boolean
    fun showLogin()

    fun closeForceFromWrapper()

    suspend fun closeSoft(gameSwitch: Boolean = false, resultCode: Int = GameResultCodes.NAVIGATE_TO_MAIN_SCREEN, data: Intent? = null)

    fun onGameStateChanged(isGameBusy: Boolean)
}
