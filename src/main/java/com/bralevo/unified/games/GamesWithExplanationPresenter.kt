/*
 * Base presenter for game-list screens. It collects a subclass's flow of games and forwards each
 * emission to the view. Each emission first updates gamesWasChanged by comparing its ids with the
 * last ones seen, and that flag decides whether showGames redraws.
 */
package com.bralevo.unified.games

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class GamesWithExplanationPresenter(
    view: GamesWithExplanationContract.View,
    navigator: GamesWithExplanationContract.Navigator?,
    middleLayer: MiddleLayer,
    source: String,
    val uiScope: CoroutineScope
) :
    BasePresenterWithGameItem<GamesWithExplanationContract.View, GamesWithExplanationContract.Navigator>(
        view,
        navigator,
        middleLayer,
        source
    ), GamesWithExplanationContract.Presenter {

    internal var gamesWasChanged = false
    override var isActive = false
    /**
     * Ids of the last emitted list. Clearing it on resume means the first new emission is compared
     * against an empty list.
     */
    private val gamesListCopy = ArrayList<String>()
    private var gamesJob: Job? = null

    /**
     * Reports a change when the presenter is inactive, when the count differs, or when an id is
     * missing from the last list. Order is ignored, so [a,b] followed by [b,a] while active gives
     * false. The new ids are always stored.
     */
    internal fun isGamesWasChanged(games: List<LobbyGameInfo>): Boolean {
        var wasChanged = !isActive
        if (gamesListCopy.size == games.size) {
            games.forEach {
                if (!gamesListCopy.contains(it.id)) {
                    wasChanged = true
                }
            }
        } else {
            wasChanged = true
        }
        gamesListCopy.clear()
        gamesListCopy.addAll(games.map { it.id })

        return wasChanged
    }

    private fun refreshChangeGameWasChangedState() {
        gamesWasChanged = false
        gamesListCopy.clear()
    }

    /**
     * An empty list always shows the no-games view. A non-empty list is drawn only when flagged as
     * changed.
     */
    internal fun showGames(games:  List<LobbyGameInfo>) {
        if (games.isEmpty()) {
            view.showNoGamesView()
        } else if (gamesWasChanged) {
            view.showGames(games)
        }
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onResume() {
        super.onResume()
        refreshChangeGameWasChangedState()

        // Cancels any earlier collection so only one runs. Upstream runs on IO and onEach runs in
        // uiScope. Errors from either are logged and end collection.
        gamesJob?.cancel()
        gamesJob = getSource().flowOn(Dispatchers.IO).onEach { games ->
            gamesWasChanged = isGamesWasChanged(games)
            showGames(games)
        }.onCompletion { }.catch { e -> Logger.e(e) }.launchIn(uiScope)
    }

    abstract fun getSource(): Flow<List<LobbyGameInfo>>
}
