/*
 * Drives the in-app game search screen. An empty query shows suggestions, built from search
 * history and the most recently played games, while a non-empty query filters games on the IO
 * dispatcher and pushes the results to the view. Deleting history entries rebuilds the suggestions
 * afterwards. Every async step is launched in the supplied uiScope, and failures, cancellations
 * included, are logged rather than rethrown.
 */
package com.bralevo.unified.inappsearch

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.search.Search
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.asyncIO
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPresenter(
    view: SearchContract.View,
    navigator: SearchContract.Navigator,
    middleLayer: MiddleLayer,
    private val uiScope: CoroutineScope)
    : BasePresenterWithGameItem<SearchContract.View, SearchContract.Navigator>(view, navigator, middleLayer, "search"),
        SearchContract.Presenter {

    companion object {
        /**
         * Caps the recently played list in suggestions: with 12 stored games, only the 9 with the
         * latest lastPlayedDate are shown.
         */
        const val DEFAULT_RECENTLY_PLAYED_LIMIT = 9
    }

    private val search: Search = middleLayer.gameLayer.search
    private val recentlyPlayed = middleLayer.gameLayer.recentlyPlayed
    /**
     * Holds the most recent search launch, so that clearing the query can cancel it.
     */
    private var searchJob: Job? = null

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onClearButtonClicked() {
        view.clearQuery()
    }

    override fun onDeleteAllRecently() {
        uiScope.launch {
            try {
                search.deleteAll()
                // Suggestions are rebuilt only after deleteAll returns; if it throws, the screen
                // keeps the old list and the error is logged.
                showSuggestions()
            } catch (it: Throwable) {
                // Cancellations are wrapped so the log shows where they came from
                Logger.e(if (it is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", it) else it)
            }
        }
    }

    override fun onDeleteRecentlyClick(gameInfo: LobbyGameInfo) {
        uiScope.launch {
            try {
                // Removes just this game's entry by id, then reloads suggestions the same way the
                // delete-all path does.
                search.delete(gameInfo.id)
                showSuggestions()
            } catch (it: Throwable) {
                Logger.e(if (it is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", it) else it)
            }
        }
    }

    override fun onQueryTextChange(query: String?) {
        // Both null and "" count as empty here, so a missing query also falls back to suggestions.
        if (TextUtils.isEmpty(query)) {
            view.hideClearButton()
            // Only a search still running is cancelled, so its results cannot replace the
            // suggestions.
            searchJob?.cancel()
            showSuggestions()
        }
        else {
            uiScope.cancelChildren()
            // The filter runs on the IO dispatcher, and its result comes back to uiScope's context
            // before it reaches the view.
            val context = Dispatchers.IO + Job()
            searchJob = uiScope.launch {
                try {
                    withContext(context) {
                        search.filterGames(query)
                    }.let {
                        view.showSearchResults(it)
                    }
                } catch (it: Throwable) {
                    Logger.e(if (it is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", it) else it)
                }
            }
            view.showClearButton()
        }
    }

    override fun onResume() {
        super<BasePresenterWithGameItem>.onResume()
        // Replays whatever query the view still holds, so resuming shows suggestions for an empty
        // field and repeats the search otherwise.
        onQueryTextChange(view.currentQuery)
    }

    override fun onSearchItemClicked(gameRecord: LobbyGameInfo) {
        // The game is recorded in history before gameItemClicked hands it off, so a later empty
        // query can list it.
        search.saveToSearchHistory(gameRecord)
        gameItemClicked(gameRecord)
    }

    private fun showSuggestions() {
        uiScope.launch {
            try {
                // Both loads are started before either is awaited, so neither waits for the other
                // to begin.
                val recentlyPlayedGamesDeferred = asyncIO { recentlyPlayed.getAllRecentlyPlayed() }
                val historyDeferred = asyncIO { search.getSearchHistory() }
                // Sorts newest first and keeps at most the limit; a shorter list is shown whole.
                val recentlyPlayedGames = recentlyPlayedGamesDeferred.await().sortedByDescending { it.lastPlayedDate }.take(DEFAULT_RECENTLY_PLAYED_LIMIT)
                val history = historyDeferred.await()
                view.showSuggestions(history, recentlyPlayedGames)
            } catch (it: Throwable) {
                Logger.e(if (it is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", it) else it)
            }
        }
    }
}
