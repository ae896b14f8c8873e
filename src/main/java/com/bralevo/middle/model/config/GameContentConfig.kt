/*
 * Gson model for game content, covering games, categories, brand game names, filters, RTP and
 * bingo data, and per-technology and integration settings. Category lookups go through a transient
 * map keyed by id, which is built from the categories list. merge adds the games, names and
 * categories from another config that are not already present, then rebuilds that map.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.filters.FilterData
import com.bralevo.unified.commons.model.GameInfo

class GameContentConfig {
    @SerializedName("game_filters")
    val filterData: MutableList<FilterData> = mutableListOf() // must be NOT null

    @SerializedName("autoscroll_category_enabled")
    var autoscrollCategoryEnabled = false

    @SerializedName("search_mode")
    var searchMode: String? = null

    @SerializedName("filter_mode")
    var filterMode: String? = null

    @SerializedName("categories")
    val categories: MutableList<Category> = mutableListOf()

    @SerializedName("brand_game_list")
    val gamesNames: MutableList<String> = mutableListOf()

    /**
     * Either the key "games" or the key "full_game_list" fills this list.
     */
    @SerializedName(value = "games", alternate = ["full_game_list"])
    val games: MutableList<GameInfo> = mutableListOf()

    @SerializedName("game_technologies_settings")
    val gameTechnologiesSettings: GameTechnologySettings = GameTechnologySettings()

    @SerializedName("game_integration_interfaces")
    val gameIntegrationInterfaces = GameIntegrationInterfaces()

    @SerializedName("rtp_config")
    val rtpConfigsMap = HashMap<String, HashMap<String, String>>()

    @Transient
    private var categoriesMap: MutableMap<String?, Category> = HashMap()

    @SerializedName("bingo_game_type_icons")
    val bingoGameTypeIcons = HashMap<String, MutableList<String>>()

    private fun fillCategoriesMap() {
        categoriesMap.clear()
        // Gson may leave the list null when the JSON has no value for it
        if (categories != null) {
            for (category in categories) {
                // If two categories share an id, the later one replaces the earlier one in the
                // map.
                categoriesMap[category.id] = category
            }
        }
    }

    fun getCategory(id: String?): Category? {
        // The map is filled only while it is empty, so categories added to the list after the
        // first lookup stay invisible until merge rebuilds it.
        if (categoriesMap.isEmpty()) {
            fillCategoriesMap()
        }
        return categoriesMap[id]
    }

    fun getGame(id: String?): GameInfo? {
        if (id == null) {
            return null
        }
        for (game in games) {
            // Matches ids without regard to case and returns the first match, so a game whose id
            // is null never matches.
            if (id.equals(game.id, ignoreCase = true)) {
                return game
            }
        }
        return null
    }

    fun merge(other: GameContentConfig) {
        // Rebuilds the map first so that the lookups below reflect the current categories list.
        fillCategoriesMap()
        for (game in other.games) {
            // Games are deduplicated by id without regard to case, for example "ABC" in other is
            // skipped when "abc" already exists.
            if (getGame(game.id) == null) {
                games.add(game)
            }
        }
        for (gameName in other.gamesNames) {
            // Names are checked against the existing gamesNames list, so a repeated name is not
            // added again.
            if (!gamesNames.contains(gameName)) {
                gamesNames.add(gameName)
            }
        }
        for (category in other.categories) {
            if (getCategory(category.id) == null) {
                categories.add(category)
            }
        }
        // Rebuilds the map so that the newly added categories can be found by getCategory.
        fillCategoriesMap()
    }
}
