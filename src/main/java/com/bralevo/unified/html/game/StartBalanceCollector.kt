/*
 * Forwards each Long it receives to the message manager's balanceUpdated, as a suspending
 * one-argument function value.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.html.protocols.MessageManager

internal class StartBalanceCollector(
    private val messageManager: MessageManager
) : suspend (Long) -> Unit {

    override suspend operator fun invoke(value: Long) = with(messageManager) {
        balanceUpdated(value)
    }
}
