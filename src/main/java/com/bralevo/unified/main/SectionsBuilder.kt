/*
 * Turns a lobby's list of configured sections into calls on the main screen view. buildSections
 * drops filter sections that do not match the current filter mode, optionally hands the remaining
 * list to AutoRearranging, and then dispatches each section by its type string to a helper that
 * picks a view method from the style id. Most helpers return whether anything was shown, and that
 * flag drives the rule against consecutive separators. The footer is added last. The one
 * AutoRearranging instance is used both to rearrange the sections and to supply every category's
 * games list.
 */
package com.bralevo.unified.main

import com.bralevo.game.GameLayer
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.lobby.CategoriesSection
import com.bralevo.middle.model.config.lobby.GameTourSection
import com.bralevo.middle.model.config.lobby.GamesGridSection
import com.bralevo.middle.model.config.lobby.LobbyContent
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.PromotionsSection
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.categories.gameicons.CategoryRecord
import com.bralevo.unified.main.openedcategory.gametile.GameTileType

class SectionsBuilder(
        private val view: MainScreenContract.View,
        private val lobbyRepository: LobbyRepository,
        private val gameLayer: GameLayer,
        private val filterMode: FilterMode
) {
    /**
     * Built once per builder, so the rearranging pass and every later games lookup in games() use
     * the same instance.
     */
    private val autoRearranging = AutoRearranging(gameLayer, lobbyRepository.licenseeSettingsConfig)

    /**
     * The casts below assume each section's class matches its type string: a "menu" section that
     * is not a CategoriesSection throws ClassCastException.
     */
    fun buildSections(sections: List<Section>) {
        val filteredSections = arrayListOf<Section>()
        for (section in sections) {
            // Non-filter sections always pass. A filter section passes only when its type equals
            // the current mode's value, so filter sections for other modes are dropped.
            if (!section.isFilter || section.type == filterMode.value) {
                filteredSections.add(section)
            }
        }

        // Runs on the filtered list and before the dispatch loop, so any reordering it does
        // applies to the sections built below.
        if (!lobbyRepository.licenseeSettingsConfig.isGamesAutoRearrangingDisabled) {
            autoRearranging.rearrangeGames(filteredSections)
        }

        // Updated only when a section actually produced output. For example, with separator, then
        // a category_grid whose category has no games, then separator, the second separator still
        // sees "separator" here and is hidden.
        var lastAddedSectionType = ""
        // Becomes true only once a filters_bar section has been added.
        var footerVisible = false
        for (section in filteredSections) {
            // Each branch yields whether the section was shown. Unknown types yield false and are
            // skipped silently.
            val builtSection = when (section.type) {
                "view" -> addView(section)
                "menu" -> addCategoriesMenu(section as CategoriesSection)
                "category_grid" -> addOpenedCategory(section as OpenedCategorySection)
                "promotion_grid" -> addPromotion(section as PromotionsSection)
                "games_grid" -> {
                    // The tile id is forced with !!, so a games grid with no tileId throws instead
                    // of being skipped.
                    addGamesGrid(section as GamesGridSection)
                    true
                }
                "filters_bar" -> {
                    footerVisible = true
                    view.addFiltersBar(section)
                    true
                }
                "sort_filters_search" -> {
                    addSortFilterSection(section)
                    true
                }
                "separator" -> {
                    // Two separators in a row are not shown
                    if (lastAddedSectionType == "separator") {
                        false
                    } else {
                        addLineSeparatorSection(section)
                    }
                }
                "other_apps" -> {
                    view.addMoreAppsSection()
                    true
                }
                "user_verification" -> {
                    showUserVerification(section)
                }
                else -> false
            }
            if (builtSection) {
                lastAddedSectionType = section.type
            }
        }
        // Called exactly once, after all sections. With an empty list or no filters bar, it
        // receives false.
        view.addFooter(footerVisible)
    }

    /**
     * Returns true even when the style id has no entry in the styles map, so the separator still
     * counts as added and blocks a directly following one.
     */
    private fun addLineSeparatorSection(section: Section): Boolean {
        val style = lobbyRepository.styles[section.styleId]
        if (style != null) {
            view.addLineSeparatorSection(style)
        }
        return true
    }

    private fun addCategoriesMenu(categoriesSection: CategoriesSection): Boolean {
        // A menu with no style id, or with a style not listed below, counts as not added.
        val styleId = categoriesSection.styleId ?: return false
        when (styleId) {
            "grid_game:categories_menu_badges_vertical_small",
            "grid_game:categories_menu_badges_vertical_big",
            "grid_game:categories_menu_layout_6" ->
                addCategoriesBadgesVertical(categoriesSection)

            "grid_game:categories_menu_layout_2_type_2" ->
                addCategoriesWithGameIcons(categoriesSection) // Categories Menu Layout #2 Type #2

            "grid_game:categories_menu_layout_2_type_1" ->
                addCategoriesHorizontalScrollWithGameIcons(categoriesSection) // Categories Menu Layout #2 Type #1

            "grid_game:categories_menu_layout_5" ->
                addCategoriesType5(categoriesSection) // Categories Menu Layout #5

            "grid_game:categories_menu_layout_7" ->
                addCategoriesBadgesHorizontal(categoriesSection)
            else -> return false
        }
        return true
    }

    /**
     * Passes every repository category together with the section, rather than only the ids the
     * section lists.
     */
    private fun addCategoriesBadgesVertical(categoriesSection: CategoriesSection) {
        view.addCategoriesSectionBadgesVertical(lobbyRepository.categories, categoriesSection)
    }

    private fun addCategoriesType5(categoriesSection: CategoriesSection) = view.addCategoriesSectionType5(lobbyRepository.categories, categoriesSection)

    private fun addCategoriesBadgesHorizontal(categoriesSection: CategoriesSection) = view.addCategoriesSectionBadgesHorizontal(lobbyRepository.categories, categoriesSection)

    /**
     * Uses only the ids named by the section, in their order. Each resolved category is paired
     * with at most its first 3 games.
     */
    private fun addCategoriesWithGameIcons(categoriesSection: CategoriesSection) {
        val categories = fromCategoryIds(categoriesSection.categories)
        val items = arrayListOf<CategoryRecord>()
        for (category in categories) {
            items.add(CategoryRecord(category, games(category, 3)))
        }
        view.addCategoriesSectionWithGameIcons(items, categoriesSection)
    }

    /**
     * Unlike the layout above, this covers every category in the repository, each with at most 3
     * games.
     */
    private fun addCategoriesHorizontalScrollWithGameIcons(categoriesSection: CategoriesSection) {
        val categories = lobbyRepository.categories
        val items = arrayListOf<CategoryRecord>()
        for (category in categories) {
            items.add(CategoryRecord(category, games(category, 3)))
        }
        view.addCategoriesSectionHorizontalScrollWithGameIcons(items, categoriesSection)
    }

    /**
     * Ids the game layer cannot resolve are skipped, so the result can be shorter than the input.
     * Order and duplicates are kept.
     */
    private fun fromCategoryIds(ids: List<String>): List<Category> {
        val categories = arrayListOf<Category>()
        for (id in ids) {
            val category = gameLayer.getCategory(id) ?: continue
            categories.add(category)
        }
        return categories
    }

    /**
     * Returns false when the category id is unknown or the category has no games. Any style id not
     * matched below still returns true, so the section counts as added even though no view call is
     * made.
     */
    private fun addOpenedCategory(openedCategorySection: OpenedCategorySection): Boolean {
        val category = gameLayer.getCategory(openedCategorySection.categoryId) ?: return false
        val games = games(category)
        if (games.isEmpty()) {
            return false
        }

        val style = openedCategorySection.styleId
        when (style) {
            "grid_game:grid_layout_1" -> {
                // Layouts 1 and 3 and 3_with_ratio share one view method. The two flags select
                // ratio-based height and extra vertical padding; layout 1 sets neither.
                addOpenedCategoryHorizontalScrollSmall(openedCategorySection, category, games, false, false)
            }
            "grid_game:grid_layout_3" -> {
                addOpenedCategoryHorizontalScrollSmall(openedCategorySection, category, games, false, true)
            }
            "grid_game:grid_layout_4" -> {
                addOpenedCategoryFixedColumns(openedCategorySection, category, games)
            }
            "grid_game:grid_layout_3_with_ratio" -> {
                addOpenedCategoryHorizontalScrollSmall(openedCategorySection, category, games, true, false)
            }
            "grid_game:grid_layout_6" -> {
                addOpenedCategoryHorizontalScrollBig(openedCategorySection, category, games)
            }
            "grid_game:grid_layout_5" -> {
                addOpenedCategoryLayout5(openedCategorySection, category, games)
            }
            "grid_game:grid_layout_7_type_1" -> {
                // Layout 7 types 1 and 2 differ only in the column count, which the view supplies.
                addOpenedCategoryLayout7(openedCategorySection, view.columnsLayout7Grid1(), category, games)
            }
            "grid_game:grid_layout_7_type_2" -> {
                addOpenedCategoryLayout7(openedCategorySection, view.columnsLayout7Grid2(), category, games)
            }
            "grid_game:grid_layout_7_type_3" -> {
                addOpenedCategoryWithBackground(openedCategorySection, category, games)
            }
            else -> { }
        }
        return true
    }

    private fun addOpenedCategoryHorizontalScrollSmall(openedCategorySection: OpenedCategorySection, category: Category, games: List<LobbyGameInfo>, hasRatioHeight: Boolean, moreVerticalPadding: Boolean) {
        // The full list is passed on, and the button flag only records overflow. For example, with
        // 12 games and a view limit of 10, needMoreGameButton is true.
        val maxGamesInBlock = view.gamesInHorizontalScrollSmall()
        val needMoreGameButton = games.size > maxGamesInBlock
        view.addOpenedCategoryHorizontalScrollSmall(category, games,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection, needMoreGameButton, hasRatioHeight, moreVerticalPadding)
    }

    private fun addOpenedCategoryLayout5(openedCategorySection: OpenedCategorySection, category: Category, games: List<LobbyGameInfo>) {
        view.addOpenedCategoryLayout5(category, games,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection,
                view.gamesInGridLayout5())
    }

    private fun addOpenedCategoryHorizontalScrollBig(openedCategorySection: OpenedCategorySection, category: Category, games: List<LobbyGameInfo>) {
        val maxGamesInBlock = view.gamesInHorizontalScrollBig()
        val needMoreGameButton = games.size > maxGamesInBlock
        view.addOpenedCategoryHorizontalScrollBig(category, games,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection, needMoreGameButton)
    }

    /**
     * Unlike the scroll layouts, this one cuts the list to the view's limit. With 9 games and a
     * limit of 6, it passes the first 6 and sets the button flag; with 6 or fewer, it passes the
     * list unchanged.
     */
    private fun addOpenedCategoryFixedColumns(openedCategorySection: OpenedCategorySection, category: Category, games: List<LobbyGameInfo>) {
        val maxGamesInBlock = view.gamesInFixedColumnsCategory()
        val needMoreGameButton = games.size > maxGamesInBlock
        val reducedList =
                if (needMoreGameButton) {
                    // subList returns a view backed by the category games list, not a copy.
                    games.subList(0, maxGamesInBlock)
                } else {
                    games
                }
        view.addOpenedCategoryFixedColumns(category, reducedList,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection, needMoreGameButton)
    }

    private fun addOpenedCategoryLayout7(openedCategorySection: OpenedCategorySection, columnsNumber: Float, category: Category, games: List<LobbyGameInfo>) {
        view.addOpenedCategoryLayout7(category, games,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection, columnsNumber)
    }

    private fun addOpenedCategoryWithBackground(openedCategorySection: OpenedCategorySection, category: Category, games: List<LobbyGameInfo>) {
        view.addOpenedWithBackground(category, games,
                GameTileType.fromTileId(openedCategorySection.tileId),
                openedCategorySection)
    }

    private fun addPromotion(promotionsSection: PromotionsSection): Boolean {
        // A null style id, or any style other than the four promotion styles, means nothing is
        // added.
        val style = promotionsSection.styleId ?: return false

        when (style) {
            "promotion_banners:promotion_1",
            "promotion_banners:promotion_2",
            "promotion_banners:promotion_3",
            "promotion_banners:promotion_4" -> {
                addPromotionsSection(promotionsSection)
            }
            else -> return false
        }
        return true
    }

    /**
     * The !! depends on addPromotion having already returned on a null styleId.
     */
    private fun addPromotionsSection(section: PromotionsSection) = view.addPromotionsSection(section.styleId!!)

    private fun addGamesGrid(section: GamesGridSection) = view.addGamesSection(section.tileId!!)

    private fun addView(section: Section): Boolean {
        // Matched by style id, not type. The game tour branch returns false when the section is
        // not a GameTourSection, has no tour id, the repository has no tour config, or getGameTour
        // returns null.
        when (section.styleId) {
            "style:search" -> view.addSearchSection(section)
            "more_apps:more_apps_" -> view.addMoreAppsSection()
            // The tour is the one of the game tour config that the section names
            LobbyContent.GAME_TOUR_SECTION_ID -> view.addGameTour(
                (section as? GameTourSection)?.gameTourId?.let { lobbyRepository.gameTourConfig?.getGameTour(it) } ?: return false
            )
            else -> return false
        }
        return true
    }

    private fun addSortFilterSection(section: Section) = view.addSortFilterSection(section)

    /**
     * Shown only when the licensee settings enable user verification. Otherwise it counts as not
     * added, so it does not change the last-added type.
     */
    private fun showUserVerification(section: Section): Boolean {
        var result = false
        if (lobbyRepository.licenseeSettingsConfig.isUserVerificationEnabled) {
            view.showUserVerificationSection(section)
            result = true
        }
        return result
    }

    /**
     * Every category's games, whether for opened categories or for icon previews, come from
     * AutoRearranging rather than directly from the game layer.
     */
    private fun games(category: Category): List<LobbyGameInfo> = autoRearranging.getCategoryGames(category)

    /**
     * Caps the list at limit entries. For example, with 5 games and a limit of 3 it returns the
     * first 3, and with 2 games it returns both.
     */
    private fun games(category: Category, limit: Int): List<LobbyGameInfo> {
        val games = games(category)
        return if (games.size > limit) {
            games.subList(0, limit)
        } else {
            games
        }
    }
}
