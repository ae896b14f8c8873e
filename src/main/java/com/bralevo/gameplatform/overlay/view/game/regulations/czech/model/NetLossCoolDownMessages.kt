/*
 * Turns server notifications into flows for a net-loss cooldown: cooldown timer notifications
 * become CoolDownTimerData, and balance-change notifications of one balance type become cent
 * amounts. Both getters call registerEventHandler again on every access.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model

import com.bralevo.casino.gateway.game.messages.common.CooldownTimerNotification
import com.bralevo.system.gateway.security.authentication.messages.GameDynamicBalanceChangeNotification
import com.bralevo.unified.network.NCNetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class NetLossCoolDownMessages(
    private val networkManager: NCNetworkManager,
) : INetLossCoolDownMessages {

    override val coolDownTimerFlow: Flow<CoolDownTimerData>
        get() = networkManager.registerEventHandler(CooldownTimerNotification::class.java)
            .map {
                // Only limit is scaled, so a limit of 90 becomes 5400, while currentValue and
                // timeToReset pass through unchanged.
                CoolDownTimerData(
                    currentlyPlayedTime = it.data.currentValue.toLong(),
                    playingTimeLimit = it.data.limit * 60,
                    coolDownPeriod = it.data.timeToReset.toLong(),
                )
            }

    override val lostMoneyFlow: Flow<Long>
        get() = networkManager.registerEventHandler(GameDynamicBalanceChangeNotification::class.java)
            .filter { it.data.typeBalance == BALANCE_ID_NET_LOSS }
            .map { it.data.balanceInCents }

    private companion object {
        /**
         * lostMoneyFlow drops every notification whose typeBalance differs from this value.
         */
        private const val BALANCE_ID_NET_LOSS = 3
    }
}
