/*
 * Maps a GameInfo to one shared GameWrapper per kind. The engine type picks the family, and for
 * HTML5 games the technology string chooses among the bingo, NGM, GPAS or generic HTML5 wrappers.
 * The HTML5, SGA and Live wrappers are built with an empty environment name when the object
 * initialises.
 */
package com.bralevo.game

import com.bralevo.game.web.BingoGamesWrapper
import com.bralevo.game.web.GPASEmbeddedGamesWrapper
import com.bralevo.game.web.Html5GameWrapper
import com.bralevo.game.web.LiveGameWrapper
import com.bralevo.game.web.NGMEmbeddedGamesWrapper
import com.bralevo.game.web.SGAGameWrapper
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo

object GameWrapperFactory {
    /**
     * Must be set before the bingo, NGM or GPAS wrapper, or ALL, is first used. Each lazy wrapper
     * reads it only once, and a null value becomes "".
     */
    var environmentName: String? = null

    private val BINGO_GAME_WRAPPER: GameWrapper by lazy { BingoGamesWrapper(environmentName ?: "") }
    private val NGM_EMBEDDED_GAME_WRAPPER: GameWrapper by lazy { NGMEmbeddedGamesWrapper(environmentName ?: "") }
    private val GPAS_EMBEDDED_GAME_WRAPPER: GameWrapper by lazy { GPASEmbeddedGamesWrapper(environmentName ?: "") }

    private val HTML5_GAME_WRAPPER: GameWrapper = Html5GameWrapper("")
    private val SGA_GAME_WRAPPER: GameWrapper = SGAGameWrapper("")
    private val LIVE_GAME_WRAPPER: GameWrapper = LiveGameWrapper("")

    /**
     * Reading ALL forces all three lazy wrappers to be created, which fixes their environment name
     * at that moment.
     */
    val ALL by lazy {
        listOf(
            BINGO_GAME_WRAPPER,
            NGM_EMBEDDED_GAME_WRAPPER,
            GPAS_EMBEDDED_GAME_WRAPPER,
            HTML5_GAME_WRAPPER,
            LIVE_GAME_WRAPPER,
            SGA_GAME_WRAPPER
        )
    }

    /**
     * For example, an HTML5 engine game with the NGM technology value gets the NGM wrapper, while
     * an unknown technology falls back to the plain HTML5 wrapper. Any engine other than HTML5,
     * Live or SGA throws IllegalArgumentException.
     */
    fun getGameWrapper(gameInfo: GameInfo): GameWrapper {
        return when (gameInfo.engineType) {
            GameEngine.HTML5_GAME_TYPE -> {
                when (gameInfo.gameTechnology) {
                    GameInfo.GameTechnology.BINGO_SLOTS.value -> BINGO_GAME_WRAPPER
                    GameInfo.GameTechnology.NGM.value -> NGM_EMBEDDED_GAME_WRAPPER
                    GameInfo.GameTechnology.GPAS.value -> GPAS_EMBEDDED_GAME_WRAPPER
                    else -> HTML5_GAME_WRAPPER
                }
            }
            GameEngine.LIVE_GAME_TYPE -> LIVE_GAME_WRAPPER
            GameEngine.SGA_GAME_TYPE -> SGA_GAME_WRAPPER
            else -> throw IllegalArgumentException("Wrong Game Engine: ${gameInfo.engineType}")
        }

    }

    /**
     * Accepts the same three engine types that getGameWrapper handles, so a true result means
     * getGameWrapper will not throw for this engine.
     */
    fun hasGameWrapper(gameInfo: GameInfo): Boolean {
        when (gameInfo.engineType) {
            GameEngine.HTML5_GAME_TYPE, GameEngine.LIVE_GAME_TYPE, GameEngine.SGA_GAME_TYPE ->
                return true
            else -> return false
        }

    }
}
