/*
 * Supplies constant GameWrapper metadata for the GPAS technology: type "gpas", the HTML5 engine
 * type, and quick switch, game updates and demo mode all enabled. No methods are overridden.
 */
package com.bralevo.game.web

import com.bralevo.game.GameWrapper
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo

class GPASEmbeddedGamesWrapper(override val envName: String, override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.GPAS)
    : GameWrapper() {

    override val gameType: String
        get() = "gpas"

    override val engineType: Int
        get() = GameEngine.HTML5_GAME_TYPE
    override val isQuickSwitchSupported: Boolean
        get() = true

    override val isSupportGameUpdates: Boolean
        get() = true

    override val isDemoModeSupported: Boolean
        get() = true
}
