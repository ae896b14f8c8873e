/*
 * Declares the contract for a main lobby screen as three nested interfaces with no behaviour of
 * their own. View covers building the screen from sections, clearing it and reporting layout
 * sizes. Presenter receives user events such as category, promotion, sort, filter and download
 * clicks. Navigator covers moves to other screens and pages. The shown code fixes only these
 * signatures, so call order and ownership depend on the implementations.
 */
package com.bralevo.unified.main

import android.content.Context
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.CategoriesSection
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.categories.gameicons.CategoryRecord
import com.bralevo.unified.main.openedcategory.gametile.GameTileType
import com.bralevo.unified.ui.IView

interface MainScreenContract {

    /**
     * Screen side of the contract; each add method appends one section built from the category,
     * games, tile type and config section it is given.
     */
    interface View : IView {
        /**
         * The Float columns parameter matches the Float values returned by columnsLayout7Grid1,
         * columnsLayout7Grid2, gamesInGridLayout5 and gamesInHorizontalScrollSmall below, so a
         * fractional size can be passed straight through.
         */
        fun addOpenedCategoryHorizontalScroll(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection,
                                                                       columns: Float)

        /**
         * Takes no columns value; its size query, gamesInHorizontalScrollBig, returns an Int,
         * unlike the Float queries used with the columns variants.
         */
        fun addOpenedCategoryHorizontalScrollBig(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection,
                                                 expandable: Boolean)

        fun addOpenedCategoryLayout7(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection,
                                     columns: Float)

        fun addOpenedCategoryLayout5(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection,
                                     columns: Float)

        fun addOpenedCategoryHorizontalScrollSmall(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection, expandable: Boolean, with: Boolean, high: Boolean)

        fun addOpenedCategoryFixedColumns(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection, expandable: Boolean)

        fun addOpenedWithBackground(category: Category, games: List<LobbyGameInfo>, gameTileType: GameTileType, section: OpenedCategorySection)

        /**
         * These three act on content already on screen rather than adding a new section;
         * removeAllGameSectionsAndTitleSections lets the section list be rebuilt from scratch.
         */
        fun scrollContentUp()
        fun updateGameList(games: List<LobbyGameInfo>)
        fun removeAllGameSectionsAndTitleSections()
        fun addCategoriesSectionBadgesHorizontal(categories: List<Category>, section: CategoriesSection)
        fun addCategoriesSectionType5(categories: List<Category>, section: CategoriesSection)
        fun addCategoriesSectionBadgesVertical(categories: List<Category>, categoriesSection: CategoriesSection)
        fun addCategoriesSectionWithGameIcons(categoryRecords: List<CategoryRecord>, section: CategoriesSection)
        fun addCategoriesSectionHorizontalScrollWithGameIcons(categoryRecords: List<CategoryRecord>, section: CategoriesSection)
        fun addPromotionsSection(styleId: String)
        fun addGamesSection(gameTileId: String)
        fun addFiltersBar(section: Section)
        fun addSortFilterSection(section: Section)
        fun addLineSeparatorSection(style: Style)
        fun addSearchSection(section: Section)
        fun addGameTour(gameTour: GameTourModel)
        fun addMoreAppsSection()
        fun addFooter(withFiltersBar: Boolean)

        /**
         * Both are visual-state hooks with no arguments, so each implementation decides what state
         * it keeps and resets.
         */
        fun animateAppearanceIfNeeded()
        fun clearVisualState()

        /**
         * The view hands out its Android Context, so anything that keeps the result is tied to
         * that Context's lifetime.
         */
        fun getContext(): Context
        fun columnsLayout7Grid1(): Float
        fun columnsLayout7Grid2(): Float
        fun gamesInGridLayout5(): Float
        /**
         * Two of the size queries return whole counts (Int) while the rest return Float, which
         * matters when mixing their results.
         */
        fun gamesInFixedColumnsCategory(): Int
        fun gamesInHorizontalScrollBig(): Int
        fun gamesInHorizontalScrollSmall(): Float
        fun showUserVerificationSection(section: Section)
        fun showMessageDialog(message: String)
    }

    /**
     * Extends PresenterWithGameItem, so game-item handling comes from that interface and this one
     * adds screen-specific events.
     */
    interface Presenter : PresenterWithGameItem {
        fun categoryClicked(category: Category)
        fun filterButtonClicked()
        fun sortButtonClicked()
        fun onSortSelected()
        fun promotionBannerClicked(promotionItem: PromotionItem)
        fun promotionsMoreButtonClicked()
        /**
         * Passes a List, while Navigator.openCategory takes a nullable ArrayList, so forwarding
         * the games needs a conversion or null.
         */
        fun onMoreClicked(category: Category, games: List<LobbyGameInfo>)
        fun onMyGamesClicked(showMenu: Boolean)
        fun onShowGameToutInfoClicked()
        fun onGameTourClicked(gameTour: GameTourModel)
        /**
         * downloadItem is nullable here but required in onProgressClick, so item clicks can arrive
         * for apps with no download in progress.
         */
        fun onItemClick(appModel: AppInfo, downloadItem: DownloadItem?)
        fun onProgressClick(downloadItem: DownloadItem)
        fun onMoreInfoClicked(url: String)
    }

    interface Navigator : ICommonNavigator {
        /**
         * The nullable games list allows opening with or without preloaded games; the one-argument
         * overload below omits them entirely.
         */
        fun openCategory(category: Category, games: ArrayList<LobbyGameInfo>?)
        fun openCategory(category: Category)
        fun goToMyGamesFragment(showMenu: Boolean)
        fun openGameTour(gameTour: GameTourModel)
        fun showMoreAppsScreen()
        fun openUrlWithMode(url: String)
        fun openImsPage(urlType: UrlType, title: String?)
    }

}
