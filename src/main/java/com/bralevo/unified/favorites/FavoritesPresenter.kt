/*
 * Reuses all of the games-with-explanation presenter logic unchanged and only replaces the game
 * list it consumes with the favorites flow from middleLayer.gameLayer.
 */
package com.bralevo.unified.favorites

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.games.GamesWithExplanationContract
import com.bralevo.unified.games.GamesWithExplanationPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FavoritesPresenter(
    view: GamesWithExplanationContract.View,
    navigator: GamesWithExplanationContract.Navigator?,
    middleLayer: MiddleLayer,
    source: String,
    uiScope: CoroutineScope
) : GamesWithExplanationPresenter(view, navigator, middleLayer, source, uiScope) {

    override fun getSource(): Flow<List<LobbyGameInfo>> = middleLayer.gameLayer.favorites
}
