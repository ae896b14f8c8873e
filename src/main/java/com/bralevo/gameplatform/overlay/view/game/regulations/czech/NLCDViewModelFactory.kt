/*
 * Builds the panel's view model from the middle layer, the host's game context and the shared
 * formatter. The message source is created from the network manager, and the lobby is passed in as
 * is.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralevo.gameplatform.component.GameContextProvider
import com.bralevo.gameplatform.overlay.view.game.regulations.czech.model.CoolDownTimeFormatter
import com.bralevo.gameplatform.overlay.view.game.regulations.czech.model.NetLossCoolDownMessages
import com.bralevo.middle.MiddleLayer

class NLCDViewModelFactory(val middleLayer: MiddleLayer, private val gameContext: GameContextProvider) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted: the result is always a NetLossCoolDownViewModel cast to T, so
     * this factory only serves requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetLossCoolDownViewModel(
        NetLossCoolDownMessages(middleLayer.network.networkManager),
        gameContext.gameContext, middleLayer.lobby, CoolDownTimeFormatter
    ) as T
    
}
