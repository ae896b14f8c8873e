/*
 * Adapts the shared RealityCheck base to an HTML game, taking the network manager, lobby dialogs
 * and game busy manager from HtmlGameContext and giving the base a deferred and an immediate
 * display strategy. Both strategies report a shown message to MessageManager with true. The
 * button-click override reports false once the base has handled the click.
 */
package com.bralevo.unified.html.features.realitycheck

import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.html.features.realitycheck.strategy.DeferRealityCheckMessageShowStrategyHtml
import com.bralevo.unified.html.features.realitycheck.strategy.ImmediateShowStrategyHtml
import com.bralevo.unified.html.game.HtmlGameContext
import com.bralevo.unified.html.protocols.MessageManager
import com.bralevo.unified.realitycheck.RealityCheck

class RealityCheckHtml(
    private val context: HtmlGameContext,
    private val messageManager: MessageManager
) : RealityCheck(context.gameWrapper.lobby.networkManager) {

    private val gameBusyManager: BusyManager.GameBusyManager = context.gameBusyManager
    private val lobby: GamesLobbyInterface = context.gameWrapper.lobby
    /**
     * Comes from getInstance, so an existing shared instance is reused and these arguments are
     * ignored until removeCallbacks clears it.
     */
    private val deferStrategy = DeferRealityCheckMessageShowStrategyHtml.getInstance(context, lobby.realityCheckDialogs, messageManager)
    private val immediateStrategy = ImmediateShowStrategyHtml(context.activity, lobby.realityCheckDialogs, messageManager)

    override fun getBusyManager(): BusyManager.GameBusyManager = gameBusyManager

    override fun getDeferStrategy() = deferStrategy

    override fun getImmediateStrategy() = immediateStrategy

    override fun realityCheckDialogButtonClicked(dialogId: String?, buttonId: String) {
        super.realityCheckDialogButtonClicked(dialogId, buttonId)
        messageManager.onRealityCheckShown(false)
    }

}
