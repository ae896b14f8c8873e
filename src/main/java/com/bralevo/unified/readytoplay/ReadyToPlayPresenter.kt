/*
 * Supplies the ready-to-play game list as a Flow driven by the game layer's state and favorites
 * streams. Only getSource is overridden; the rest of the behavior is inherited from
 * GamesWithExplanationPresenter.
 */
package com.bralevo.unified.readytoplay

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.games.GamesWithExplanationContract
import com.bralevo.unified.games.GamesWithExplanationPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ReadyToPlayPresenter(
    view: GamesWithExplanationContract.View,
    navigator: GamesWithExplanationContract.Navigator?,
    middleLayer: MiddleLayer,
    source: String,
    uiScope: CoroutineScope
) : GamesWithExplanationPresenter(view, navigator, middleLayer, source, uiScope) {

    override fun getSource(): Flow<List<LobbyGameInfo>> {
        // Each game-state value is thrown away, and the current readyToPlayGames list is read
        // instead, so the list is re-read on every state change.
        val readyToPlayFlow = middleLayer.gameLayer.gameStateFlow.map {
            middleLayer.gameManagement.readyToPlayGames
        }
        val favoritesFlow = middleLayer.gameLayer.favorites

        // Favorites are combined only so the list is re-emitted when they change
        return readyToPlayFlow.combine(favoritesFlow) { readyToPlayGames, _ ->
            readyToPlayGames
        }
    }
}
