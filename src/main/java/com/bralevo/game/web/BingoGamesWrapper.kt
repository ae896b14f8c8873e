/*
 * Gives the shared GameWrapper contract the bingo technology: constant values for game type,
 * engine type and feature flags. The start-event tracking hook is overridden so that it sends
 * nothing.
 */
package com.bralevo.game.web

import com.bralevo.game.GameWrapper
import com.bralevo.unified.commons.analytics.SimpleTracker
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo

class BingoGamesWrapper(
        override val envName: String,
        override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.BINGO)
    : GameWrapper() {

    override val gameType: String
        get() = "bingo_slots"

    override val engineType: Int
        get() = GameEngine.HTML5_GAME_TYPE
    /**
     * Quick switch, game updates and demo mode are all reported as supported, and each getter
     * returns a constant.
     */
    override val isQuickSwitchSupported: Boolean
        get() = true

    override val isSupportGameUpdates: Boolean
        get() = true

    override val isDemoModeSupported: Boolean
        get() = true

    override fun trackGameStartEvent(tracker: SimpleTracker, gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        // No start event is sent for this game type
    }
}
