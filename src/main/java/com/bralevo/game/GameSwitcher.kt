/*
 * Contract for quick switching between running games: it tracks the current game, offers next and
 * previous candidates, and must be told of starts, switches and closes.
 */
package com.bralevo.game

import android.content.Context
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo

interface GameSwitcher {

    var currentGameInfo: LobbyGameInfo?

    suspend fun getNext(): LobbyGameInfo?

    suspend fun getPrevious(): LobbyGameInfo?

    fun onGameClose(gameId: String)

    fun onGameStart(context: Context, gameInfo: GameInfo)

    fun onGameSwitch(context: Context, gameInfo: GameInfo)

}
