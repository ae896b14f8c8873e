/*
 * Implements the model with flags supplied by the constructor, and isAutoPlay defaults to false.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.commons.model.LobbyGameInfo

class MultipleGamesModel(
    override var isRealMode: Boolean,
    override val pendingGame: LobbyGameInfo?,
    override var isSkipBrokenGameCheck: Boolean,
    override val isSkipKRiseCheck: Boolean,
    override var isAutoPlay: Boolean = false,
) : MultipleGamesContract.Model {
    /**
     * Declared var, which widens the interface's read-only property so this model's state object
     * can be replaced.
     */
    override var gameState: MultipleGamesContract.GameState = MultipleGamesContract.GameState()
}
