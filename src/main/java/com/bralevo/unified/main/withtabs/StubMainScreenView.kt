/*
 * Implements MainScreenContract.View with no effect: methods returning nothing have empty bodies,
 * numeric queries return zero, and getContext throws. Being open, a subclass can override only the
 * members it needs and keep no-op behaviour for the rest. No state is stored, so calls never
 * affect one another.
 */
package com.bralevo.unified.main.withtabs

import android.content.Context
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.CategoriesSection
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.MainScreenContract
import com.bralevo.unified.main.categories.gameicons.CategoryRecord
import com.bralevo.unified.main.openedcategory.gametile.GameTileType

open class StubMainScreenView : MainScreenContract.View {
    /**
     * No Context is available here: any call throws NullPointerException, so code that reaches
     * getContext through this stub fails instead of getting a value.
     */
    override fun getContext(): Context = throw NullPointerException()

    override fun scrollContentUp() {
    }

    override fun showMessageDialog(message: String) {
    }

    /**
     * Returns 0f, so any count or size a caller derives from it is zero.
     */
    override fun gamesInHorizontalScrollSmall(): Float {
        return 0f
    }

    override fun gamesInGridLayout5(): Float {
        return 0f
    }

    /**
     * Integer counterpart of the queries above; always 0.
     */
    override fun gamesInHorizontalScrollBig(): Int {
        return 0
    }

    override fun gamesInFixedColumnsCategory(): Int {
        return 0
    }

    /**
     * Animation and state-reset requests are accepted and ignored.
     */
    override fun animateAppearanceIfNeeded() {
    }

    override fun clearVisualState() {
    }

    /**
     * Both layout-7 grid column queries return 0f like the other sizing queries.
     */
    override fun columnsLayout7Grid1(): Float {
        return 0f
    }

    override fun columnsLayout7Grid2(): Float {
        return 0f
    }

    /**
     * The style is not read; nothing is drawn.
     */
    override fun addLineSeparatorSection(style: Style) {
    }

    /**
     * This and every following add method take their arguments and drop them, so no section is
     * built and nothing is kept for later calls.
     */
    override fun addCategoriesSectionType5(
        categories: List<Category>,
        section: CategoriesSection
    ) {
    }

    override fun addCategoriesSectionHorizontalScrollWithGameIcons(
        categoryRecords: List<CategoryRecord>,
        section: CategoriesSection
    ) {
    }

    override fun addCategoriesSectionWithGameIcons(
        categoryRecords: List<CategoryRecord>,
        section: CategoriesSection
    ) {
    }

    override fun addCategoriesSectionBadgesHorizontal(
        categories: List<Category>,
        section: CategoriesSection
    ) {
    }

    override fun addCategoriesSectionBadgesVertical(
        categories: List<Category>,
        categoriesSection: CategoriesSection
    ) {
    }

    override fun addPromotionsSection(styleId: String) {
    }

    override fun addGamesSection(gameTileId: String) {
    }

    /**
     * The expandable flag, like the tile type and section, is ignored.
     */
    override fun addOpenedCategoryFixedColumns(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        expandable: Boolean
    ) {
    }

    override fun addOpenedCategoryLayout5(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        columns: Float
    ) {
    }

    override fun addOpenedWithBackground(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection
    ) {
    }

    /**
     * None of the three Boolean options changes anything, since the body is empty.
     */
    override fun addOpenedCategoryHorizontalScrollSmall(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        expandable: Boolean,
        withRatio: Boolean,
        high: Boolean
    ) {
    }

    override fun addOpenedCategoryHorizontalScrollBig(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        expandable: Boolean
    ) {
    }

    override fun addOpenedCategoryHorizontalScroll(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        columns: Float
    ) {
    }

    override fun addOpenedCategoryLayout7(
        category: Category,
        games: List<LobbyGameInfo>,
        gameTileType: GameTileType,
        section: OpenedCategorySection,
        columns: Float
    ) {
    }

    /**
     * The new list is discarded; nothing is redrawn or stored.
     */
    override fun updateGameList(games: List<LobbyGameInfo>) {
    }

    override fun addFiltersBar(section: Section) {
    }

    override fun addSearchSection(section: Section) {
    }

    override fun addMoreAppsSection() {
    }

    override fun addSortFilterSection(section: Section) {
    }

    override fun addGameTour(gameTour: GameTourModel) {
    }

    /**
     * Since the stub never adds sections, there is nothing to remove, and the call does nothing.
     */
    override fun removeAllGameSectionsAndTitleSections() {
    }

    /**
     * withFiltersBar is not read; no footer is added in either case.
     */
    override fun addFooter(withFiltersBar: Boolean) {
    }

    /**
     * The verification section is not shown; the section argument is ignored.
     */
    override fun showUserVerificationSection(section: Section) {
    }
}
