/*
 * Supplies an IGameBusyInterface with loaded state, game code and busy manager.
 */
package com.bralevo.gameplatform.component

import com.bralevo.gameplatform.context.IGameBusyInterface

interface GameContextProvider {
    val gameContext: IGameBusyInterface
}
