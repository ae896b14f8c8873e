/*
 * Contract giving the game menu its button config, value provider, action listener, a
 * visibility-update flow and current user and game state.
 */
package com.bralevo.unified.commons.menu

import kotlinx.coroutines.flow.Flow

interface GameMenuCommunicator {

    val gameMenuButtonsConfig: GameMenuButtonsConfig

    val menuItemValueProvider: MenuItemValueProvider

    val menuItemActionListener: MenuItemActionListener

    val updateMenuButtonsVisibilityFlow: Flow<String>

    val isRealMode: Boolean

    val isServerTimeEnabled: Boolean

    val freeSpinsCount: Int

    val goldenChipsCount: Int

    val isLeftHandMode: Boolean

    val isSoundEnabled: Boolean

    fun gameMenuFooterEnabled(): Boolean

    fun hasMoneyToBring(): Boolean
}
