/*
 * Drives the in-game lobby screen, which lists game categories and their games while a game is
 * already running. On init it shows the lobby's categories and the games of the first one, and a
 * category click replaces the game list. Both game lists pass through filterGames, so the game
 * being played never appears in them. Category clicks and game starts send analytics events, and
 * closing hands off to the navigator.
 */
package com.bralevo.unified.ingamelobby

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.ingamelobby.InGameLobby
import com.bralevo.middle.model.Category
import com.bralevo.nativeclient.analytics.GameAnalytics
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

class InGameLobbyPresenter(
        view: InGameLobbyContract.View,
        navigator: InGameLobbyContract.Navigator,
        middleLayer: MiddleLayer,
        private val currentGameId: String
) : BasePresenterWithGameItem<InGameLobbyContract.View, InGameLobbyContract.Navigator>(
        view,
        navigator,
        middleLayer,
        "in_game_lobby"
), InGameLobbyContract.Presenter {

    private val inGameLobby: InGameLobby = middleLayer.inGameLobby

    /**
     * Builds a new list in the input order, dropping every game whose id matches currentGameId
     * ignoring case; for example, with currentGameId "Roulette" a game with id "roulette" is
     * removed.
     */
    private fun filterGames(games: List<LobbyGameInfo>): List<LobbyGameInfo> {
        return mutableListOf<LobbyGameInfo>().apply {
            games.forEach {
                if (currentGameId.equals(it.id, true).not()) {
                    add(it)
                }
            }
        }
    }

    override fun categoryClicked(category: Category) {
        // The category's name fills the {gameType} placeholder of the click event.
        GameAnalytics.get().tracker.sendEvent(
                Events.just("in_game_lobby_game_click")
                        .withPlaceholder("{gameType}", category.name)
        )
        // Games for a clicked category come from gameLayer.getLobbyGames, while onInit takes its
        // first list from inGameLobby.gamesForCategory.
        view.showCategoryGames(
                filterGames(middleLayer.gameLayer.getLobbyGames(category))
        )
    }

    override fun closeLicked() {
        // The !! throws a NullPointerException if no navigator is set.
        navigator!!.closeCurrentScreen()
    }

    override fun gameItemClicked(gameInfo: LobbyGameInfo) {
        // The base class handles the click first, and the start event is sent after it.
        super.gameItemClicked(gameInfo)
        middleLayer.analytics.sendEvent(
                Events.just("game_start_from_in_game_lobby")
                        .withPlaceholder("{gameId}", gameInfo.id)
        )
    }

    override fun onInit() {
        val categories = inGameLobby.getCategories()
        // A null or empty category list leaves the view untouched, so neither categories nor games
        // are shown.
        if (categories != null && categories.isNotEmpty()) {
            view.showCategories(categories)
            view.showCategoryGames(
                    filterGames(
                            inGameLobby.gamesForCategory(categories[0])
                    )
            )
        }
    }

    /**
     * This overload also receives the tile view and sends the same start event after the base
     * handling.
     */
    override fun gameItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        super.gameItemClicked(gameInfo, view)
        middleLayer.analytics.sendEvent(
                Events.just("game_start_from_in_game_lobby")
                        .withPlaceholder("{gameId}", gameInfo.id)
        )
    }
}
