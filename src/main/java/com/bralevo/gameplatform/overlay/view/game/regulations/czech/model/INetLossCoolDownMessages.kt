/*
 * Supplies streams of cool-down timer data and lost-money amounts for the panel's view model.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model

import kotlinx.coroutines.flow.Flow

interface INetLossCoolDownMessages {
    val coolDownTimerFlow: Flow<CoolDownTimerData>
    val lostMoneyFlow: Flow<Long>
}
