/*
 * Runs a games-lobby filter dialog. It keeps each section's option toggles in a map held in the
 * companion object, so every presenter instance shares it. The map is loaded from
 * ContentManaging.getDialogFilters when it is empty and cleared on dismiss, so the next presenter
 * reloads it. Each toggle keeps the section's "all" option consistent with the other options and
 * updates the view. A uiScope coroutine then recomputes the matching games on the IO dispatcher
 * and enables or disables exit, reset and the games count. Toggles are ignored while paused, which
 * is true until onResume runs.
 */
package com.bralevo.unified.main.gamelist.filters

import android.annotation.SuppressLint

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.utils.Logger

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterDialogPresenter(private val middleLayer: MiddleLayer,
                            private val view: FilterDialogContract.View,
                            private val uiScope: CoroutineScope): FilterDialogContract.Presenter {

    /**
     * Starts true, so onFilterStateChanged returns false until onResume has been called.
     */
    var paused = true

    init {

        // The flag is true only while the shared map is non-empty, so a later instance keeps
        // toggles that were not yet applied. After onDismiss empties the map, the next instance
        // reloads it.
        if (!isFiltersInitialized) {
            setFiltersMap(ContentManaging.getDialogFilters(middleLayer).toMutableMap())
        }
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun getFilterName(sectionName: String, name: String): String {
        // Finds the section by name, flattens its options and returns the text of the option whose
        // id equals name. Returns an empty string when the rules, the section or the option is
        // missing.
        return middleLayer.repository.filtersConfig.filterRules?.orderedContent?.filter { it.name == sectionName }
            ?.flatMap { it.content.orderedContent }?.firstOrNull { it.id == name }?.text ?: ""
    }

    /**
     * Falls back to "list" when no configured section has this name.
     */
    override fun getSectionType(name: String): String =
        middleLayer.repository.filtersConfig.filterRules?.orderedContent
            ?.firstOrNull { it.name == name }?.type
            ?: "list"

    /**
     * Runs on the caller's thread; every caller wraps it in withContext on Dispatchers.IO.
     */
    private fun getFilteredGames() = ContentManaging.getFilteredGames(
        middleLayer.gamesRepository.getLobbyGames(),
        filtersMap,
        middleLayer.settings.mainScreenSortState,
        middleLayer.gamesRepository.gameFilters,
        middleLayer.gameLayer.recentlyPlayed,
        middleLayer.repository.filtersConfig)

    /**
     * Returns true at the first loaded section whose states differ from the shared map. Sections
     * that exist only in filtersMap are not compared.
     */
    fun isStateChanged(): Boolean {
        ContentManaging.getDialogFilters(middleLayer).onEach { (sectionName, filterStates) ->
            if (filtersMap[sectionName] != filterStates)
                return true
        }

        return false
    }

    /**
     * Counts the "all" option too, so a section with only "all" switched on still enables reset.
     */
    private fun isAnyFilterOptionSelected() = filtersMap.any { (_, filterState) ->  filterState.any { it.value }}

    @SuppressLint("CheckResult")
    override fun onViewCreated() {
        // If all non-"all" options in a section share one value, every option, "all" included, is
        // set to it. For example, A=true, B=true, all=false becomes all=true. A section with only
        // "all" leaves result null and stays unchanged.
        filtersMap.onEach {
            val otherStates = it.value.filter { it.key.id != "all" }

            var result: Boolean? = null
            val identical = otherStates.all {
                if (result == null)
                    result = it.value

                it.value == result
            }

            if (identical && result != null)
                it.value.onEach { fs -> it.value[fs.key] = result!! }
        }

        //Show filter states according to current filter configuration
        view.setFilterState(filtersMap)

        //Enable "Exit" button only in case if filter configuration was changed by user
        view.disableExit(!isStateChanged())

        //Enable or disable "Reset" button according to filter configuration
        //Enable or disable games count when new filter configuration applied

        uiScope.launch(EmptyCoroutineContext) {
            try {
                // The list is built off the main thread; the view calls that follow run back in
                // uiScope's context.
                val filteredGames = withContext(Dispatchers.IO + Job()) { getFilteredGames() }
                view.disableReset(!isAnyFilterOptionSelected())

                if (isStateChanged())
                    view.showGamesCount(filteredGames.size)
                else
                    view.hideGamesCount()
            } catch (error: Throwable) {
                // Cancellation is wrapped with the class name from stack frame 2 of the current
                // thread, and other errors are logged as they are. Nothing is rethrown.
                Logger.e(if (error is CancellationException)
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, error)
                else
                    error)
            }
        }


    }

    /**
     * Reset is disabled at once because every option is now off. Exit and the games count wait for
     * the recount.
     */
    override fun reset() {
        //Disable all filter options
        filtersMap.onEach { it.value.onEach { fs -> it.value[fs.key] = false } }

        view.setFilterState(filtersMap)

        view.disableReset(true)

        uiScope.launch(EmptyCoroutineContext) {
            try {
                val filteredGames = withContext(Dispatchers.IO + Job()) { getFilteredGames() }
                val stateChanged = isStateChanged()

                // Exit is disabled and the count hidden when no games match, or when the all-off
                // state equals the loaded filters.
                val disableState = filteredGames.isEmpty() || !stateChanged
                view.disableExit(disableState)

                //Allow exit only if changes done and there are games filtered
                view.allowExit(!filteredGames.isEmpty() && stateChanged)

                //Enable or disable games count when reset made
                if (disableState)
                    view.hideGamesCount()
                else
                    view.showGamesCount(filteredGames.size)
            } catch (error: Throwable) {
                Logger.e(if (error is CancellationException)
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, error)
                else
                    error)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onApply() {
        // Hands the shared map to ContentManaging, which applies it using uiScope.
        ContentManaging.apply(middleLayer, uiScope, filtersMap)
    }

    override fun onDismiss() {
        // An empty map sets isFiltersInitialized to false, so the next presenter reloads the
        // filters.
        setFiltersMap(HashMap())
    }

    override fun onConfigurationChanged() {
        view.setFilterState(filtersMap)
    }

    override fun onFilterStateChanged(sectionName: String, filter: ContentRule): Boolean {

        // While paused, nothing is stored and the caller gets false.
        if (paused) return false

        view.allowExit(false) // to disable call to dismiss while options are selecting

        // An unknown section returns false without launching a recount.
        val filterStates = filtersMap[sectionName] ?: return false

        // Flips the stored value; an option missing from the map becomes false.
        val newState = filterStates[filter]?.not() ?: false

        filterStates[filter] = newState

        // When "all" is toggled and any other option differs from the new value, every other
        // option is set to it and redrawn. If they already match, only "all" changes.
        if (filter.id == "all") {
            filterStates.filter { it.key.id != "all" }.all { it.value == newState }.also {
                if (!it) {
                    filterStates.filter { it.key.id != "all" }.onEach { fs ->
                        filterStates[fs.key] = newState
                        view.setFilterState(sectionName, fs.key, newState)
                    }
                }
            }
        }
        else {
            // For a regular option, "all" mirrors the others when they now agree and is switched
            // off otherwise. For example, A on and B off, then toggling B on, turns "all" on.
            var result: Boolean? = null
            filterStates.filter { it.key.id != "all" }.all {
                if (result == null)
                    result = it.value

                it.value == result
            }.also {
                if (it) {
                    filterStates.filter { it.key.id == "all" }.onEach { fs ->
                        filterStates[fs.key] = result ?: false
                        view.setFilterState(sectionName, fs.key, result ?: false)
                    }
                } else {
                    filterStates.filter { it.key.id == "all" }.onEach { fs ->
                        filterStates[fs.key] = false
                        view.setFilterState(sectionName, fs.key, false)
                    }
                }
            }
        }

        uiScope.launch(EmptyCoroutineContext) {
            try {
                val filteredGames = withContext(Dispatchers.IO + Job()) { getFilteredGames() }

                val stateChanged = isStateChanged()

                val disableState = filteredGames.isEmpty() || !stateChanged
                view.disableExit(disableState)
                view.disableReset(!isAnyFilterOptionSelected())
                //Allow exit only if changes done and there are games filtered
                view.allowExit(!filteredGames.isEmpty() && stateChanged)

                //Enable or disable games count when filter state changed
                if (disableState)
                    view.hideGamesCount()
                else
                    view.showGamesCount(filteredGames.size)
            } catch (error: Throwable) {
                Logger.e(if (error is CancellationException)
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, error)
                else
                    error)
            }
        }

        // Returns newState, the value just stored, before the async recount finishes.
        return filterStates[filter] ?: false
    }

    companion object {
        private var isFiltersInitialized = false

        /**
         * Static, so it is shared by every presenter in the process. Each section's inner map is
         * mutated in place.
         */
        private var filtersMap: Map<String, MutableMap<ContentRule, Boolean>> = hashMapOf()

        private fun setFiltersMap(value: Map<String, MutableMap<ContentRule, Boolean>>) {
            isFiltersInitialized = value.isNotEmpty()

            filtersMap = value
        }
    }
}
