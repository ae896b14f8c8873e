/*
 * Holds per-game state for an HTML game hosted in a FragmentActivity and exposes it through
 * IGameBusyInterface: the loaded flag as a flow, and the current game code, which stays empty
 * until assigned.
 */
package com.bralevo.unified.html.game

import androidx.fragment.app.FragmentActivity
import com.bralevo.gameplatform.context.IGameBusyInterface
import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.commons.game.GameWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HtmlGameContext(val activity: FragmentActivity, override val gameBusyManager: BusyManager.GameBusyManager) :
    IGameBusyInterface {
    var gameLoaded = MutableStateFlow(false)
    var gameCode: String = ""

    /**
     * Throws ClassCastException if the activity does not implement GameWrapper.
     */
    val gameWrapper: GameWrapper
        get() = activity as GameWrapper

    override fun gameLoadedFlow(): Flow<Boolean> {
        return gameLoaded
    }

    override val currentGameCode: String
        get() = gameCode
}
