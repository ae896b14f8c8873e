/*
 * Contract for a wheel view that shows a list of games, opens and closes, and reports the tapped
 * game to a click listener.
 */
package com.bralevo.unified.commons.game.multiple

import android.view.View
import com.bralevo.unified.commons.model.LobbyGameInfo

interface MultipleGamesWheel {
    val view: View
    fun setVisible(isVisible: Boolean)
    fun setGames(games: List<LobbyGameInfo>)
    fun setOnGameClickListener(listener: OnGameClickListener)
    fun open()
    fun close()

    interface OnGameClickListener {
        fun onGameClicked(gameInfo: LobbyGameInfo)
    }
}
