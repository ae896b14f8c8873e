package com.bralevo.game.web

import com.bralevo.game.GameWrapper
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo

/**
 * NGM embedded wrapper: engine type 3 with quick switch, updates and demo mode all enabled.
 */
class NGMEmbeddedGamesWrapper(override val envName: String, override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.NGM)
    : GameWrapper() {

    override val gameType: String
        get() = "ngm_html"

    override val engineType: Int
        get() = GameEngine.HTML5_GAME_TYPE
    override val isQuickSwitchSupported: Boolean
        get() = true

    override val isSupportGameUpdates: Boolean
        get() = true

    override val isDemoModeSupported: Boolean
        get() = true

}
