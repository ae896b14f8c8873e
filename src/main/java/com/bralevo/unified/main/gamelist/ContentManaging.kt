/*
 * Builds the lobby's filter and sort state from configuration, stored settings and repository
 * data, and turns it into the visible game list. getFilters picks one of two shapes by filter
 * mode: a map from section name to rules built from the configured filter sections, or a single
 * section under "LOBBY_FILTER_TOP_TITTLE" built from the sort-filter config. Each rule's on/off
 * state is read from and written to settings under the key rule id plus section name, so apply and
 * getFilterSection must keep that key format in step. apply saves the state, recomputes the
 * filtered and sorted list on the IO dispatcher, publishes it to GameListInteractor's flow, then
 * reports the selection to analytics.
 */
package com.bralevo.unified.main.gamelist

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.FiltersConfig
import com.bralevo.middle.model.config.filters.FilterData
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.filters.FilterSection
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.main.gamelist.sort.Sorting
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContentManaging {

    const val FILTER_KEY_ALL = "all"

    /**
     * Tags every game with the given filterId so a grouped list can tell which filter it was shown
     * under; jackpotIds is set again from the source game after the copy.
     */
    private fun applyFilterIdToGame(allItems: List<LobbyGameInfo>, filterId: String): List<LobbyGameInfo> {
        return allItems.map { game ->
            // Games that already carry a filter id are copied before being re-tagged
            (if (game.filterId.isNotBlank()) game.copy() else game).also {
                it.filterId = filterId
                it.jackpotIds = game.jackpotIds
            }
        }
    }

    /**
     * In SORT_FILTERS mode the result holds at most one entry, keyed "LOBBY_FILTER_TOP_TITTLE"; in
     * any other mode it holds one entry per configured section that still has rules.
     */
    fun getFilters(middleLayer: IMiddleLayer): Map<String, MutableMap<ContentRule, Boolean>> =
            with(middleLayer) {
                return when (gamesRepository.filterMode) {
                    FilterMode.SORT_FILTERS -> getSortFiltersContent(middleLayer)
                    else -> getFilterRules(middleLayer)
                }
            }

    /**
     * Always uses the configured sections, whatever the filter mode.
     */
    fun getDialogFilters(middleLayer: IMiddleLayer): Map<String, MutableMap<ContentRule, Boolean>> =
            getFilterRules(middleLayer)

    /**
     * Sections left with no rules after getFilterSection are dropped, and entries keep the
     * configured section order.
     */
    private fun getFilterRules(middleLayer: IMiddleLayer): MutableMap<String, MutableMap<ContentRule, Boolean>> =
            mutableMapOf<String, MutableMap<ContentRule, Boolean>>().apply {
                middleLayer.repository.filtersConfig.filterRules?.orderedContent?.forEach { filterSection ->
                    getFilterSection(filterSection, middleLayer)
                            .takeIf { it.isNotEmpty() }
                            ?.let { filterContent -> this += filterSection.name to filterContent }
                }
            }

    private fun getFilterSection(
            section: FilterSection,
            middleLayer: IMiddleLayer,
    ): MutableMap<ContentRule, Boolean> =
            with(middleLayer) {
                return getFilterSection(
                        section,
                        gamesRepository.getLobbyGames(),
                        settings.mainScreenFiltersState,
                        gamesRepository.gameFilters)
            }

    private fun getFilterSection(
            section: FilterSection,
            lobbyGames: List<LobbyGameInfo>,
            filtersState: Map<String, Boolean>,
            gameFilters: List<FilterData>,
    ): MutableMap<ContentRule, Boolean> =
        mutableMapOf<ContentRule, Boolean>().run {
            val selectedFiltersMap: MutableMap<ContentRule, Boolean> = mutableMapOf()
            section.content.orderedContent.forEach {
                // The state key is the rule id followed directly by the section name, so rule
                // "slots" in section "type" reads "slotstype"; a missing key means off.
                selectedFiltersMap[it] = filtersState[it.id + section.name] ?: false
            }

            for (selectedFilter in selectedFiltersMap) {
                // For "recently_played" the condition holds for every entry, so the first
                // FilterData in the list is taken whatever its id.
                val gameIds = gameFilters.find {
                    it.filterId == selectedFilter.key.id ||
                            selectedFilter.key.id == "recently_played"
                }?.gameIds

                // A rule keeps its saved state only if at least one of its game ids is in the
                // lobby; otherwise "all" and "recently_played" stay but are forced off, and every
                // other rule is dropped.
                if (gameIds?.any { id -> lobbyGames.any { it.id == id } } == true) {
                    put(selectedFilter.key, selectedFilter.value)
                } else {
                    if (selectedFilter.key.id == FILTER_KEY_ALL ||
                        selectedFilter.key.id == "recently_played") put(selectedFilter.key, false)
                }
            }

            this
    }

    private fun getSortFiltersContent(middleLayer: IMiddleLayer): MutableMap<String, MutableMap<ContentRule, Boolean>> =
            with(middleLayer) {
                val recentlyPlayedExists = gameLayer
                        .recentlyPlayed
                        .getRecentlyPlayedList()
                        .isNotEmpty()

                val filtersContent = repository
                        .filtersConfig
                        .sortFiltersContent ?: OrderedJSONObject()

                mutableMapOf<String, MutableMap<ContentRule, Boolean>>().apply {
                    val sortFiltersContent = getFilterSection(
                            FilterSection.createCategoriesFilterSection(filtersContent), middleLayer
                    )

                    // Drops the recently played rule when the history is empty, even if it passed
                    // the lobby-game check above.
                    if (recentlyPlayedExists.not()) {
                        sortFiltersContent
                            .keys
                            .firstOrNull { it.id == "recently_played" }
                            ?.let { sortFiltersContent.remove(it) }
                    }

                    // Only non-empty content is added, so the result holds zero or one section.
                    if (sortFiltersContent.isNotEmpty()) {
                        this += "LOBBY_FILTER_TOP_TITTLE" to sortFiltersContent
                    }
                }
            }

    fun getSorting(middleLayer: MiddleLayer): Map<String, Boolean> =
            middleLayer.let {
                val status = it.settings.mainScreenSortState

                mutableMapOf<String, Boolean>().apply {
                    // The first rule with no saved state is switched on while no earlier rule is
                    // on; once any rule is on, later rules without saved state default to off.
                    // With no saved state and rules az then recently, this gives az=true and
                    // recently=false.
                    var showRadioCheckmark = true

                    it.repository.filtersConfig.sortingRules?.orderedContent?.forEach {
                        this[it.id] = status[it.id] ?: showRadioCheckmark
                        if (this[it.id] == true) showRadioCheckmark = false
                    }
                }
            }

    /**
     * Gathers the current lobby, filter state, sort state and config, and delegates to the
     * overload below.
     */
    fun getFilteredGames(middleLayer: IMiddleLayer): List<LobbyGameInfo> =
        middleLayer.let { getFilteredGames(
            lobbyGames = it.gamesRepository.getLobbyGames(),
            filtersStatus = getFilters(it),
            sortingStatus = it.settings.mainScreenSortState,
            filtersContent = it.gamesRepository.gameFilters,
            recentlyPlayedList = it.gameLayer.recentlyPlayed,
            uiFilters = it.repository.filtersConfig
        )}

    // A "list" section needs the game in every enabled filter, other sections in at least one
    private fun filterByFilters(
            enabledFiltersInUi: Set<ContentRule>?,
            sectionType: String?,
            filtersContent: List<FilterData>,
            game: LobbyGameInfo,
    ): Boolean {
        if (enabledFiltersInUi.isNullOrEmpty()) return true

        val matches = enabledFiltersInUi.count { rule ->
            filtersContent.find { it.filterId == rule.id }?.gameIds?.contains(game.id) == true
        }

        // Example: with enabled rules {a, b} and the game only in a, matches is 1, so a "list"
        // section rejects the game and any other section accepts it.
        return if (sectionType == "list") matches == enabledFiltersInUi.size else matches > 0
    }

    fun getFilteredGames(
            lobbyGames: List<LobbyGameInfo>,
            filtersStatus: Map<String, Map<ContentRule, Boolean>>,
            sortingStatus: Map<String, Boolean>,
            filtersContent: List<FilterData>,
            recentlyPlayedList: RecentlyPlayed,
            uiFilters: FiltersConfig,
    ): List<LobbyGameInfo> {
        // A game is kept only if every configured section accepts it; with no filter rules
        // configured, every game is kept.
        val showResultGames = mutableListOf<LobbyGameInfo>()
        //Apply Filters
        lobbyGames.forEach { lobbyGame ->
            val result = uiFilters.filterRules?.orderedContent?.map { filterSection ->
                val enabledFilters =
                        filtersStatus[filterSection.name]?.filterValues { it }?.filterKeys { it.id != "all" }?.keys

                // An enabled recently_played rule accepts a game in the history outright, skipping
                // the section's other rules.
                if (enabledFilters?.any { it.id == "recently_played" } == true &&
                        recentlyPlayedList.getRecentlyPlayedList().any { it.id == lobbyGame.id }) {
                    true
                } else {
                    filterByFilters(
                        enabledFilters,
                        filterSection.type,
                        filtersContent,
                        lobbyGame
                    )
                }
            }?.firstOrNull { it.not() }

            // null means no section returned false; every section is evaluated, with no early
            // exit.
            if (result == null) {
                showResultGames += lobbyGame
            }
        }

        //Apply Sort
        sortGames(sortingStatus, showResultGames)

        return showResultGames
    }

    private fun sortGames(sortingStatus: Map<String, Boolean>, showResultGames: MutableList<LobbyGameInfo>) {
        if (sortingStatus.isNotEmpty()) {
            // Uses the first key whose value is true, so at least one value must be true, since
            // first() throws on an empty set. Keys other than "az" and "recently" leave the order
            // unchanged.
            when (sortingStatus.filterValues { it }.keys.first()) {
                "az" -> Sorting.Alphabetical
                "recently" -> Sorting.Recently
                else -> null
            }?.apply { showResultGames.sortWith(this) }
        }
    }

    fun apply(
            middleLayer: IMiddleLayer,
            uiScope: CoroutineScope,
            filtersMap: Map<String, Map<ContentRule, Boolean>>
    ): Unit = with(middleLayer) {
        // Saved with the same id-plus-section-name keys that getFilterSection reads, so {"type":
        // {slots: true}} becomes {"slotstype": true}.
        settings.mainScreenFiltersState = filtersMap.flatMap {
            it.value.map { entry ->
                entry.key.id + it.key to entry.value
            }
        }.toMap()

        // The work runs on the IO dispatcher under a standalone Job rather than a child of the
        // launching coroutine's Job.
        val context = Dispatchers.IO + Job()
        uiScope.launch(EmptyCoroutineContext) {
            try {
                withContext(context) {
                    // An empty result is not emitted, so observers keep the previous list.
                    getFilteredGames(middleLayer)
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                GameListInteractor.getGamesContentStateFlow().emit(it)
                            }
                }
            } catch (e: Throwable) {
                // Cancellation is rewrapped so the log names the calling class
                Logger.e(
                        if (e is CancellationException) {
                            CancellationException(
                                    "Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                        } else {
                            e
                        }
                )
            }
        }

        //Analytic Events
        val selectedFiltersList = filtersMap.mapValues {
            it.value.filterValues { it }.keys
        }

        // Joins the selected ids across all sections, including "all" if it is on, and trims the
        // trailing separator: a and b give "a, b, " and then "a, b"; no selection gives an empty
        // string.
        val selectedFilterIds = StringBuilder().apply {
            selectedFiltersList.forEach {
                it.value.forEach { this.append(it.id).append(", ") }
            }
        }.run {
            substring(0, if (this.length > 2) this.length - 2 else 0)
        }

        selectedFiltersList.values.forEach {
            it.joinToString(", ")
        }

        // Sent right after launching, without waiting for the filtered list.
        analytics.sendEvent(
                Events
                        .just("filters_applied")
                        .withPlaceholder("{filter}", selectedFilterIds)
        )
    }

    fun groupedGamesByFilters(
            games: List<LobbyGameInfo>,
            middleLayer: IMiddleLayer
    ): Map<String, List<LobbyGameInfo>> =
            with(middleLayer) {
                val filtersContent = gamesRepository.gameFilters

                return mutableMapOf<String, List<LobbyGameInfo>>().also {
                    // Only the "LOBBY_FILTER_TOP_TITTLE" section is grouped; when getFilters has
                    // no such key, the returned map stays empty.
                    getFilters(middleLayer)["LOBBY_FILTER_TOP_TITTLE"]?.run {
                        forEach { (id, _) ->
                            val filteredGames = (
                                    if (id.id != "recently_played") {
                                        // Takes the games listed in the rule's FilterData and tags
                                        // them with its id; a rule with no FilterData gets an
                                        // empty list.
                                        val filter = filtersContent.find { it.filterId == id.id }
                                        filter
                                                ?.let { filterContent -> games.filter { it.id in filterContent.gameIds } }
                                                ?.let { applyFilterIdToGame(it, filter.filterId) }
                                    } else {
                                        // Recently played games are matched by equals on whole
                                        // LobbyGameInfo values, not by id.
                                        games.filter { it in middleLayer.gameLayer.recentlyPlayed.getRecentlyPlayedList() }
                                    }
                                    ) ?: emptyList()

                            // Keyed by rule id in rule order, so each rule's group is present even
                            // when it is empty.
                            it[id.id] = filteredGames
                        }
                    }
                }
            }

    fun isAnyFilterSelected(middleLayer: IMiddleLayer): Boolean {
        with(getFilters(middleLayer)) {
            this.forEach { (_, category) ->
                category.forEach {
                    // Non-local return from the inline forEach ends the scan at the first rule
                    // other than "all" that is on.
                    if (it.value && it.key.id != "all") return true
                }
            }
        }
        return false
    }
}
