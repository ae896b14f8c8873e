/*
 * Reacts to each category tag sent to it by updating the fragment's selected tag filter and moving
 * the game list to match. A blank tag clears the selection and, only if one was set, reloads the
 * games once and scrolls to the top. A first tag reloads the games once and scrolls to that tag's
 * section. A changed tag only scrolls, and a repeated tag does nothing.
 */
package com.bralevo.unified.main

import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

private class CategoryCollector<T>(
    private val fragment: MainScreenFragment,
    private val scope: CoroutineScope,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val newTag = value.takeIf { it.isNotBlank() }
        when {
            newTag == null -> {
                // Read before the selection is overwritten below; it is true only when a category
                // was selected, so clearing an already empty selection reloads nothing.
                val isFromLobbyScroll = fragment.middle.sortFiltersSectionState
                    .tagFilterCategorySelected != null
                fragment.middle.sortFiltersSectionState.tagFilterCategorySelected = newTag
                if (isFromLobbyScroll) {
                    var job: Job? = null
                    job = GameListInteractor.gamesContentFlow
                        .flowOn(Dispatchers.IO)
                        .onEach { gameListItems ->
                            fragment.removeAndAddGameList(gameListItems)
                            fragment.scrollContentUp()
                            // Cancels collection after the first list, so each emitted tag causes
                            // at most one reload and scroll.
                            job?.cancel()
                        }.onCompletion {
                            // We can update the UI in this block if we want to display something after the flow completed
                        }.catch {
                            Logger.e(it)
                        }.launchIn(scope)
                }
            }
            // Reached only with a non-blank tag; for example "slots" with nothing selected stores
            // the tag, reloads the list, then scrolls to that section.
            fragment.middle.sortFiltersSectionState
                .tagFilterCategorySelected == null -> {
                fragment.middle.sortFiltersSectionState.tagFilterCategorySelected = newTag
                var job: Job? = null
                job = GameListInteractor.gamesContentFlow
                    .flowOn(Dispatchers.IO)
                    .onEach { gameListItems ->
                        fragment.removeAndAddGameList(gameListItems)
                        fragment.scrollToGamesSection(value)
                        job?.cancel()
                    }.onCompletion {
                        // We can update the UI in this block if we want to display something after the flow completed
                    }.catch {
                        Logger.e(it)
                    }.launchIn(scope)
            }
            // Both tags are non-blank here, for example "live" after "slots", so the list is not
            // reloaded and only the scroll happens.
            newTag != fragment.middle.sortFiltersSectionState
                .tagFilterCategorySelected -> {
                fragment.middle.sortFiltersSectionState.tagFilterCategorySelected = newTag
                fragment.scrollToGamesSection(value)
            }
            else -> {
                // nothing
            }
        }
    }
}
