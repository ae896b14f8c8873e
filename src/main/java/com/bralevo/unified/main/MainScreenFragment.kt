/*
 * Builds the lobby home screen as one RecyclerView whose rows are section objects held by a
 * SectionableRecyclerAdapter. The presenter calls the add* view methods one after another; each
 * looks up a Style by the section's style id in the lobby styles map, builds a section and appends
 * or inserts it. The adapter and styles map are set in createPresenter, and onViewCreated and
 * every add method read them. When autoscroll categories are enabled and not paused, games are
 * split into one games section per top-title filter. In that mode, scrolling, scrollContentUp and
 * the category flow keep middle.sortFiltersSectionState.tagFilterCategorySelected in step with the
 * visible section and rebind the sort/filter header. The adapter's state goes into the fragment
 * arguments in onDestroy and is restored in createPresenter, while gameTileId survives recreation
 * through the saved instance state.
 */
package com.bralevo.unified.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.CategoriesSection
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.gametour.GameTourSection
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.main.MainScreenContract.Presenter
import com.bralevo.unified.main.categories.badges.horizontal.CategoriesSectionBadgesHorizontal
import com.bralevo.unified.main.categories.badges.vertical.CategoriesSectionBadgesVertical
import com.bralevo.unified.main.categories.gameicons.CategoriesSectionWithGameIcons
import com.bralevo.unified.main.categories.gameicons.CategoryRecord
import com.bralevo.unified.main.categories.gameicons.horizontalscroll.CategoriesSectionHorizontalScroll
import com.bralevo.unified.main.categories.type5.CategoriesSectionType5
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.main.gamelist.filters.FilterDialog
import com.bralevo.unified.main.gamelist.sort.SortingDialog
import com.bralevo.unified.main.moreapps.AppItemView
import com.bralevo.unified.main.moreapps.OtherAppsSection
import com.bralevo.unified.main.openedcategory.fixedcolumns.CategoryHeaderSectionFixedColumns
import com.bralevo.unified.main.openedcategory.fixedcolumns.CategorySection
import com.bralevo.unified.main.openedcategory.fixedcolumns.CategoryTitleSection
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.GameItemViewFactory
import com.bralevo.unified.main.openedcategory.gametile.GameTileType
import com.bralevo.unified.main.openedcategory.horizontalscroll.GamesSectionHorizontalScroll
import com.bralevo.unified.main.promotion.BannerSection
import com.bralevo.unified.main.search.SearchSection
import com.bralevo.unified.main.sorting.ExtendedSortFiltersSection
import com.bralevo.unified.main.sorting.SortFiltersSectionClickListener
import com.bralevo.unified.main.sorting.SortingPanel
import com.bralevo.unified.main.verification.UserVerificationSection
import com.bralevo.unified.recycler.AbstractSection
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.InvisibleItemLayouter
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.recycler.stickyheaders.StickyGridLayoutManager
import com.bralevo.unified.recycler.stickyheaders.TopSnappedStickyGridLayoutManager
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.bannerview.BannerViewListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainScreenFragment : HeaderFragment<MainScreenContract.Presenter, MainScreenContract.Navigator>(), MainScreenContract.View {

    /**
     * Tags under which the filter and sort dialogs are shown in childFragmentManager; the click
     * handlers look them up to avoid opening a second copy of a dialog.
     */
    private val FILTERS_TAG = "tag_filters"
    private val SORT_TAG = "tag_sort"


    /**
     * Set in onViewCreated; methods that scroll or decorate the list must not run before that.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SectionableRecyclerAdapter
    /**
     * Total grid span count, read from resources in onViewCreated and divided by per-row column
     * counts to get each item's span. It stays 0 until then.
     */
    private var spanCount: Int = 0

    private var canSuspendDialog = false

    /**
     * Lobby styles map, keyed by style id and assigned in createPresenter. Most add methods use !!
     * on its lookups, so a missing id there throws.
     */
    private lateinit var layoutConfig: LobbyStyles
    private var homeStyle: Style? = null

    /**
     * Tile style id last passed to addGamesSection. removeAndAddGameList reuses it to rebuild the
     * games sections, and it is saved across recreation under GAME_TILE_ID_KEY.
     */
    private var gameTileId = ""
    private var appBarLayout: AppBarLayout? = null

    /**
     * Both listeners forward to the presenter and do nothing while the presenter is null.
     */
    private val onCategoryClickListener = OnCategoryClickListener { category -> presenter?.categoryClicked(category) }

    private val onMoreClickListener = OnMoreClickListener { category, games -> presenter?.onMoreClicked(category, games) }

    /**
     * Created in onViewCreated. It supplies the grid's column count and builds the games sections.
     */
    private lateinit var gameSectionHandler: GameSectionHandler

    /**
     * Used as the FilterDialog callback from the sort/filter section: it reports the selected
     * filter title and then returns the list to the top.
     */
    fun applyFilters(selectedFilterCallback: (title: String?) -> Unit) {
        applyTitleText(selectedFilterCallback)

        scrollContentUp()
    }

    /**
     * For each filter group in turn, looks for the first rule mapped to true. If it finds one, it
     * reports that rule's text and returns from the whole function, because forEach is inline.
     * Otherwise it reports null and moves to the next group. Example: group A has nothing selected
     * and group B has "Slots" selected, giving callback(null) and then callback("Slots"). With no
     * groups the callback is never called.
     */
    private fun applyTitleText(selectedFilterCallback: (title: String?) -> Unit) {
        ContentManaging.getFilters(middle).values.forEach { filter ->
            val selectedRule = filter.keys.firstOrNull { filter[it] == true }
            if (selectedRule != null) {
                selectedFilterCallback(selectedRule.text)
                return
            }
            selectedFilterCallback(null)
        }
    }

    /**
     * Jumps to the first item, then posts a one-pixel scroll 100 ms later, after the jump has been
     * laid out, and expands the app bar with animation.
     */
    private fun forceScrollUp() {
        recyclerView.scrollToPosition(0)
        recyclerView.postDelayed({
            recyclerView.scrollBy(0, 1)
        }, 100)
        appBarLayout?.setExpanded(true, true)
    }

    /**
     * In autoscroll category mode the list is not forced back to the top. Sort dialogs use this as
     * their completion callback.
     */
    private fun forceScrollUpIfNeeded() {
        if (middle.isAutoscrollCategoryEnabled) {
            return
        }
        forceScrollUp()
    }

    /**
     * Order matters: the old game and title sections go first, addGamesSection then recreates
     * empty sections for the stored tile id, and updateGameList fills them.
     */
    fun removeAndAddGameList(gameList: List<LobbyGameInfo>) {
        removeAllGameSectionsAndTitleSections()

        addGamesSection(gameTileId)
        updateGameList(gameList)
    }

    override fun animateAppearanceIfNeeded() {
        // The rise-up layout animation only plays on the first showing.
        if (isFirstShown) {
            runLayoutAnimation(recyclerView)
        }
    }

    /**
     * The layout animation applies to the next layout pass. notifyDataSetChanged forces that pass
     * so every visible child animates in. This requires an adapter to be attached.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context

        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_rise_up)

        recyclerView.adapter!!.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }


    /**
     * When autoscroll is off or paused, the single games section gets the whole list. Otherwise
     * games are grouped by filter id, and each top-title filter rule's section gets its own group.
     * A section whose id has no group keeps its old data; for example, with rules "new" and "top"
     * and only "new" in the map, only the "new" section changes.
     */
    public override fun updateGameList(games: List<LobbyGameInfo>) {
        if (middle.isAutoscrollCategoryEnabled) {
            if (middle.isAutoscrollCategoryPause) {
                adapter.findGameSection()?.setData(games)
            } else {
                val mapOfCategories: Map<String, List<LobbyGameInfo>> = ContentManaging.groupedGamesByFilters(games, middle)
                val titleFilters: Map<ContentRule, Boolean>? = ContentManaging.getFilters(middle)["LOBBY_FILTER_TOP_TITTLE"]
                titleFilters?.let {
                    for (title in titleFilters) {
                        val section: ArraySection<LobbyGameInfo, *>? = adapter.findGameSection(title.key.id)
                        section?.let {
                            val games: List<LobbyGameInfo>? = mapOfCategories[title.key.id]
                            games?.let {
                                section.setData(games)
                            }
                        }
                    }
                }
            }
        } else {
            adapter.findGameSection()?.setData(games)
        }
    }

    /**
     * Does nothing when no games section has that category id. If the section is the first one,
     * scrollContentUp handles the top case. Otherwise the list jumps to the section and then
     * shifts back by the sticky header's height, so the section is not hidden under the header.
     */
    fun scrollToGamesSection(category: String) {
        val section: GamesSection? = adapter.findGameSection(category)
        section?.let {
            val position = adapter.getSectionPosition(section)

            if (adapter.isGameSectionFirstInTheList(section)) {
                scrollContentUp()
            } else {
                recyclerView.scrollToPosition(position)

                var heightOffset: Int? = null
                val recyclerLayoutManager = recyclerView.layoutManager as StickyGridLayoutManager
                //finds the top sticky view offset
                val viewHolder = recyclerLayoutManager.currentStickyViewHolder
                // The height comes from the layout manager's current sticky holder. If that is
                // missing or zero, it comes from the adapter's first available sticky view. It is
                // read now, before the delayed scroll runs.
                heightOffset = viewHolder?.itemView?.height
                if (heightOffset == 0 || heightOffset == null) {
                    heightOffset = adapter.getViewHolderForFirstAvailableStickyView(recyclerView)?.itemView?.height
                }

                recyclerView.postDelayed({
                    // Example: a 120 px header gives scrollBy(0, -120). If no height was found,
                    // the offset is -1 × -1, so the list moves by one pixel.
                    recyclerView.scrollBy(0, (heightOffset ?: -1) * -1)
                }, 100)
            }
        }
    }

    override fun showUserVerificationSection(section: Section) {
        // The section is added only when its style exists.
        val style = layoutConfig[section.styleId]
        style?.let {
            val communityVerificationSection = UserVerificationSection(
                    context, lifecycle, middle.userVerificationHelper, style, {
                // Each click records a "lobby_notification_click" event, then opens the
                // verification URL from a coroutine in the fragment's lifecycle scope, handing it
                // Dispatchers.IO.
                middle.analytics.sendEvent(Events.just("lobby_notification_click"))
                lifecycleScope.launch { openVerificationUrl(Dispatchers.IO, Logger, this@MainScreenFragment) }
            })
            adapter.addSection(communityVerificationSection, section.isSticky)
        }
    }

    /**
     * Splits the records into a first-row section and, if more remain, a second section, each with
     * its own column count from resources. Each section receives spanCount divided by its column
     * count; for example, a span count of 12 with 4 first-row columns and 3 other-row columns
     * gives 3 and 4. A column count of 0 would throw on division. ArrayList copies the subList
     * views, and a new-line section closes the block.
     */
    override fun addCategoriesSectionWithGameIcons(categoryRecords: List<CategoryRecord>, model: CategoriesSection) {
        val firstRowCategoriesCount = resources.getInteger(R.integer.sections_with_game_icons_first_row_columns)
        val otherRowCategoriesCount = resources.getInteger(R.integer.sections_with_game_icons_other_rows_columns)

        // the first row has its own column count, the rest of the categories go to a second section
        val visibleCategories = if (categoryRecords.size > firstRowCategoriesCount) categoryRecords.subList(0, firstRowCategoriesCount) else categoryRecords

        val style: Style = layoutConfig[model.styleId]!!
        val firstRowSection = CategoriesSectionWithGameIcons(context, ArrayList(visibleCategories),
                spanCount / firstRowCategoriesCount, style, onCategoryClickListener, middle.userService.userState.isLoggedIn)
        adapter.addSection(firstRowSection, model.isSticky)

        if (categoryRecords.size > firstRowCategoriesCount) {
            val otherRowsSection = CategoriesSectionWithGameIcons(context, ArrayList(categoryRecords.subList(firstRowCategoriesCount, categoryRecords.size)),
                    spanCount / otherRowCategoriesCount, style, onCategoryClickListener, middle.userService.userState.isLoggedIn)
            adapter.addSection(otherRowsSection, model.isSticky)
        }

        adapter.addNewLine(context)
    }

    override fun addCategoriesSectionBadgesHorizontal(categories: List<Category>, section: CategoriesSection) {
        layoutConfig[section.styleId]!!.also { style ->
            val horizontalCategoriesSection = CategoriesSectionBadgesHorizontal(context, categories, style,
                    onCategoryClickListener)
            adapter.addSection(horizontalCategoriesSection, section.isSticky)
        }
    }

    /**
     * This uses a fixed style key instead of section.styleId, and the style may be null.
     */
    override fun addCategoriesSectionType5(categories: List<Category>, section: CategoriesSection) {
        val style = layoutConfig["grid_game:categories_menu_layout_5"]
        val horizontalCategoriesSection = CategoriesSectionType5(context, categories, onCategoryClickListener, style)
        adapter.addSection(horizontalCategoriesSection, section.isSticky)
    }

    override fun addCategoriesSectionHorizontalScrollWithGameIcons(categoryRecords: List<CategoryRecord>, model: CategoriesSection) {
        // The number of categories is read from resources instead of being derived from spanCount.
        val numberOfCategories = resources.getInteger(R.integer.sections_horizontal_scroll_with_game_icons_columns)

        layoutConfig[model.styleId]!!.also { style ->
            val horizontalCategoriesSection = CategoriesSectionHorizontalScroll(
                    context,
                    categoryRecords,
                    numberOfCategories,
                    style,
                    middle.userService.userState.isLoggedIn
            )
            // The click listener is set after construction because the constructor does not take
            // one.
            horizontalCategoriesSection.categoryClickListener = onCategoryClickListener
            adapter.addSection(horizontalCategoriesSection, model.isSticky)
        }
    }

    override fun addCategoriesSectionBadgesVertical(categories: List<Category>, categoriesSection: CategoriesSection) {
        val style = layoutConfig[categoriesSection.styleId]
        // The style may be null here, but styleId itself must be non-null.
        val verticalCategoriesSection = CategoriesSectionBadgesVertical(context, categories, style, categoriesSection.styleId!!, onCategoryClickListener)
        adapter.addSection(verticalCategoriesSection, categoriesSection.isSticky)
    }

    /**
     * Adds three sections in order: a header with an optional More button, a category tile, then
     * the games grid. The header, tile and games sections all share the section's sticky flag.
     */
    override fun addOpenedCategoryFixedColumns(category: Category,
                                               games: List<LobbyGameInfo>,
                                               gameTileType: GameTileType,
                                               section: OpenedCategorySection,
                                               expandable: Boolean
    ) {
        val numberOfGames: Int = resources.getInteger(R.integer.opened_category_fixed_columns_type_columns)
        // This is the span per cell, not a game count: 12 spans with 4 columns gives 3, so a row
        // holds the tile plus three games. gamesInFixedColumnsCategory() reports columns minus one
        // for the same reason.
        val gamesInFixedColumnsCategory: Int = (spanCount / numberOfGames)
        val categoryStyle: Style = layoutConfig[section.styleId]!!

        //add title & More button
        val categorySection = CategoryHeaderSectionFixedColumns(
                context, category, onCategoryClickListener, categoryStyle
        )
        categorySection.setMoreButtonVisibility(if (expandable) View.VISIBLE else View.GONE)
        adapter.addSection(categorySection, section.isSticky)

        // The tile uses a nested content style of the category style, which must exist.
        val categoryStyle5 = categoryStyle.getContentStyle("tile_category:category_tile")!!

        val categoryTile: AbstractSection<CategorySection.ViewHolder> = CategorySection(
                context, category, categoryStyle5, onCategoryClickListener)
        categoryTile.setSpanSize(gamesInFixedColumnsCategory)
        // The order is header, category tile, games; the tile takes the first cell of the games' first row.
        adapter.addSection(categoryTile, section.isSticky)

        // The games use the style found under the section's tile id; tileId and gridId must both
        // be present.
        val gameStyle: Style = layoutConfig[section.tileId]!!

        val gameSection = GamesSection(context,
                middle,
                games.toMutableList(),
                GameItemCallbackWithPresenter(presenter!!),
                gameStyle,
                section.gridId!!
        )
        gameSection.setSpanSize(gamesInFixedColumnsCategory)
        gameSection.setType(gameTileType.defaultIconType)
        adapter.addSection(gameSection, section.isSticky)

        adapter.addNewLine(context)
    }

    /**
     * The integer column count is passed as a Float, and the More button follows the expandable
     * flag.
     */
    override fun addOpenedCategoryHorizontalScrollBig(category: Category,
                                                      games: List<LobbyGameInfo>,
                                                      gameTileType: GameTileType,
                                                      section: OpenedCategorySection,
                                                      expandable: Boolean) {
        val numberOfGames: Int = resources.getInteger(R.integer.opened_category_horizontal_scroll_big_columns)
        val gameItemViewFactory: GameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle: Style = layoutConfig[section.styleId]!!
        val tileStyle: Style = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                numberOfGames.toFloat(),
                categoryStyle,
                tileStyle,
                section.gridId!!)

        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        gameSection.setType(gameTileType.defaultIconType)
        gameSection.setMoreButtonVisibility(if (expandable) View.VISIBLE else View.GONE)
        adapter.addSection(gameSection, section.isSticky)
    }

    /**
     * The caller supplies the column count. The More button visibility is left at the section's
     * default.
     */
    override fun addOpenedCategoryHorizontalScroll(
            category: Category,
            games: List<LobbyGameInfo>,
            gameTileType: GameTileType,
            section: OpenedCategorySection,
            columns: Float
    ) {
        val gameItemViewFactory: GameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle: Style = layoutConfig[section.styleId]!!
        val tileStyle: Style = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                columns,
                categoryStyle,
                tileStyle,
                section.gridId!!)

        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        gameSection.setType(gameTileType.defaultIconType)
        adapter.addSection(gameSection, section.isSticky)
    }

    override fun addOpenedWithBackground(
            category: Category,
            games: List<LobbyGameInfo>,
            gameTileType: GameTileType,
            section: OpenedCategorySection
    ) {
        // The column count is a string resource parsed as a Float, which throws if it is not
        // numeric.
        val size = resources.getString(R.string.opened_category_horizontal_scroll_small_columns).toFloat()
        val gameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle = layoutConfig[section.styleId]!!
        val tileStyle = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                size,
                categoryStyle,
                tileStyle,
                section.gridId!!)
        gameSection.setLayoutId(R.layout.view_openedcategory_section_horizontal_with_background)
        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        gameSection.setType(gameTileType.defaultIconType)
        // The More button shows only when there are more games than fit. With a size of 3.5, four
        // games show it and three hide it.
        gameSection.setMoreButtonVisibility(if (games.size > size) View.VISIBLE else View.GONE)
        adapter.addSection(gameSection, section.isSticky)
    }

    /**
     * Picks the visible column count from resources: the 3x4-device value or the normal one, with
     * withRatio overriding both. The high flag and equilateral icons are applied before the
     * section is added.
     */
    override fun addOpenedCategoryHorizontalScrollSmall(category: Category,
                                                        games: List<LobbyGameInfo>,
                                                        gameTileType: GameTileType,
                                                        section: OpenedCategorySection,
                                                        expandable: Boolean,
                                                        withRatio: Boolean,
                                                        high: Boolean) {
        val isSlot: Boolean = AndroidUtils.is3x4Device(context)

        var numberOfGames: Float = resources.getString(if (isSlot) R.string.opened_category_horizontal_scroll_small_columns_3x4 else R.string.opened_category_horizontal_scroll_small_columns).toFloat()
        if (withRatio) numberOfGames = resources.getString(R.string.opened_category_horizontal_scroll_small_columns_ice).toFloat()
        val gameItemViewFactory: GameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle: Style = layoutConfig[section.styleId]!!
        val tileStyle: Style = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                numberOfGames,
                categoryStyle,
                tileStyle,
                section.gridId!!
        )
        gameSection.setHigh(high)
        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        gameSection.setMoreButtonVisibility(if (expandable) View.VISIBLE else View.GONE)
        val type = gameTileType.defaultIconType
        // The equilateral flag is set on the tile type's default icon type object before it is
        // passed to the section.
        type.isEquilateral = resources.getBoolean(R.bool.gameEquilateralIconTile)
        gameSection.setType(type)
        adapter.addSection(gameSection, section.isSticky)
    }

    override fun addOpenedCategoryLayout5(category: Category,
                                          games: List<LobbyGameInfo>,
                                          gameTileType: GameTileType,
                                          section: OpenedCategorySection,
                                          columns: Float) {
        val gameItemViewFactory: GameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle: Style = layoutConfig[section.styleId]!!
        val tileStyle: Style = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                columns,
                categoryStyle,
                tileStyle,
                section.gridId!!)

        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        val type = gameTileType.defaultIconType
        type.isEquilateral = resources.getBoolean(R.bool.gameEquilateralIconTile)
        gameSection.setType(type)
        gameSection.setLayoutId(R.layout.view_openedcategory_section_horizontal)
        // More is shown only when the game count exceeds the column count; for example, 6 games in
        // 4.5 columns shows it.
        gameSection.setMoreButtonVisibility(if (games.size > columns) View.VISIBLE else View.GONE)
        adapter.addSection(gameSection, section.isSticky)
    }

    override fun addOpenedCategoryLayout7(category: Category,
                                          games: List<LobbyGameInfo>,
                                          gameTileType: GameTileType,
                                          section: OpenedCategorySection,
                                          columns: Float) {
        val gameItemViewFactory: GameItemViewFactory = GameItemViewFactory.Provider.get().getFactory(gameTileType)
        val categoryStyle: Style = layoutConfig[section.styleId]!!
        val tileStyle: Style = layoutConfig[section.tileId]!!
        val gameSection = GamesSectionHorizontalScroll(context,
                middle,
                category,
                games,
                gameItemViewFactory,
                columns,
                categoryStyle,
                tileStyle,
                section.gridId!!)

        gameSection.setMoreClickListener(onMoreClickListener)
        gameSection.setGameClickListener(GameItemCallbackWithPresenter(presenter!!))
        gameSection.setType(gameTileType.defaultIconType)
        // This uses the same horizontal section as layout 5, but with the layout-7 row layout.
        gameSection.setLayoutId(R.layout.view_openedcategory_section_horizontal_layout_7)
        gameSection.setMoreButtonVisibility(if (games.size > columns) View.VISIBLE else View.GONE)
        adapter.addSection(gameSection, section.isSticky)
    }

    /**
     * These getters give the presenter the column counts that the matching add methods use. String
     * resources are parsed as Float, so values such as 2.5 are allowed.
     */
    override fun gamesInHorizontalScrollSmall(): Float {
        return resources.getString(R.string.opened_category_horizontal_scroll_small_columns).toFloat()
    }

    override fun gamesInHorizontalScrollBig(): Int {
        return resources.getInteger(R.integer.opened_category_horizontal_scroll_big_columns)
    }

    override fun gamesInGridLayout5(): Float {
        return resources.getString(R.string.open_category_layout_5).toFloat()
    }

    override fun columnsLayout7Grid1(): Float {
        return resources.getString(R.string.open_category_layout_7_type_1_columns).toFloat()
    }

    override fun columnsLayout7Grid2(): Float {
        return resources.getString(R.string.open_category_layout_7_type_2_columns).toFloat()
    }

    /**
     * One cell of each fixed-columns row is taken by the category tile, so only columns minus one
     * games fit.
     */
    override fun gamesInFixedColumnsCategory(): Int {
        return resources.getInteger(R.integer.opened_category_fixed_columns_type_columns) - 1
    }

    /**
     * The section is added only when its style exists. Its listener opens the sort dialog, opens
     * the filter dialog, shows My Games or opens search.
     */
    override fun addSortFilterSection(section: Section) {
        val style = layoutConfig[section.styleId]

        style?.let {
            val sortFiltersSection = ExtendedSortFiltersSection(context,
                    middle,
                    style,
                    lifecycleScope,
                    object : SortFiltersSectionClickListener {
                        override fun onSortClick() {
                            showSortingDialog()
                        }

                        override fun onFiltersClick(selectedFilterCallback: (title: String?) -> Unit) {
                            // The application allows one filter dialog to appear, so we check if a dialog appeared or not
                            if (childFragmentManager.findFragmentByTag(FILTERS_TAG) == null) {
                                FilterDialog
                                        .getInstance { applyFilters(selectedFilterCallback) }
                                        .show(childFragmentManager, FILTERS_TAG)

                                // The presenter is told about the filter click only when a dialog
                                // was actually opened.
                                presenter?.filterButtonClicked()
                            }
                        }

                        override fun onMyGamesClick() {
                            presenter?.onMyGamesClicked(false)
                        }

                        override fun onSearchClick() {
                            navigator.showSearch(null)
                        }
                    })
            adapter.addSection(sortFiltersSection, section.isSticky)
        }
    }

    /**
     * With the filters bar, the footer gets bottom padding equal to the filter bar height plus a
     * 10dp dimension, so the last rows are not covered by the bar; otherwise the padding is 0. The
     * footer's visibility lambda treats a null config flag as allowed.
     */
    override fun addFooter(withFiltersBar: Boolean) {
        val paddingBottom: Int
        if (withFiltersBar) {
            paddingBottom = context!!.resources.getDimensionPixelOffset(R.dimen.phone_10dp_h) + context!!.resources.getDimensionPixelOffset(R.dimen.filter_bar_height)
        } else {
            paddingBottom = 0
        }
        adapter.addSection(FooterSection(context, paddingBottom, {isFooterAllowedByConfigs ?: true}), false)

        val appBarLayout = findViewById<AppBarLayout>(R.id.main_appbar)
        val footerLayout: FooterCoordinatorLayout? = findViewById<FooterCoordinatorLayout>(R.id.footer_coordinator_layout)
        // If the coordinator layout exists, it tracks the list against the app bar, which must
        // then be present. Otherwise the decoration is added only when an app bar exists. With
        // neither, no decoration is added.
        if (footerLayout != null) {
            footerLayout.setDependantChildView(recyclerView)
            footerLayout.setDependency(appBarLayout!!)
            recyclerView.addItemDecoration(FooterItemDecoration(appBarLayout, true))
        } else if (appBarLayout != null) {
            recyclerView.addItemDecoration(FooterItemDecoration(appBarLayout))
        }
    }

    /**
     * Remembers the tile id and uses its style, or a default Style when none is found. The
     * sections start empty and updateGameList fills them later.
     */
    override fun addGamesSection(gameTileId: String) {
        this.gameTileId = gameTileId
        var style: Style? = middle.lobbyRepository.styles[gameTileId]
        if (style == null) {
            style = Style()
        }

        if (middle.isAutoscrollCategoryEnabled) {
            if (middle.isAutoscrollCategoryPause) {
                // Paused autoscroll uses one games section placed right after the sort/filter
                // section.
                val section = gameSectionHandler.createGamesSectionWithData(
                        style,
                        emptyList(),
                        middle,
                        GameItemCallbackWithPresenter(presenter!!)
                )
                adapter.addSectionAfterSortFilterSection(section)
            } else {
                // Each top-title filter gets a games section tagged with the filter id. Every
                // filter after the first also gets a title section before it, but only when the
                // sort-filter style exists. index counts the inserted sections so they keep the
                // filter order. Example: with filters A, B and C, the offsets are A games 0, B
                // title 1, B games 2, C title 3, C games 4. Without the style, A, B and C games go
                // at 0, 1 and 2.
                val sortFilterSection: Style? = layoutConfig["sort_filters_search:sort_filters_search_"]
                var index = 0
                ContentManaging.getFilters(middle)["LOBBY_FILTER_TOP_TITTLE"]?.forEach { filter ->
                    if (index != 0 && sortFilterSection != null) {
                        adapter.addSectionAfterSortFilterSection(CategoryTitleSection(requireContext(), middle, sortFilterSection, filter.key.id), index)
                        index++
                    }
                    val section = gameSectionHandler.createGamesSectionWithData(
                            style,
                            emptyList(),
                            middle,
                            GameItemCallbackWithPresenter(presenter!!),
                            filter.key.id
                    )
                    adapter.addSectionAfterSortFilterSection(section, index)
                    index++
                }
            }
        } else {
            // With autoscroll off, the single games section is appended at the end of the list.
            val section = gameSectionHandler.createGamesSectionWithData(
                    style,
                    emptyList(),
                    middle,
                    GameItemCallbackWithPresenter(presenter!!)
            )
            adapter.addSection(section)
        }
    }

    override fun addGameTour(gameTour: GameTourModel) {
        val context = context
        val onItemClickListener: GameTourSection.OnItemClickListener = object : GameTourSection.OnItemClickListener {
            override fun onClick(gameTour: GameTourModel) {
                // The presenter must exist by the time a tour item is clicked.
                presenter!!.onGameTourClicked(gameTour)
            }

            override fun showGameTourInfo() {
                presenter!!.onShowGameToutInfoClicked()
            }
        }
        // A "game_tour" style must exist in the styles map.
        val style: Style = middle.lobbyRepository.styles["game_tour"]!!
        adapter.addSection(GameTourSection(context, gameTour, onItemClickListener, style), false)
    }

    override fun addFiltersBar(section: Section) {
        // This runs only while the fragment has a view. The panel becomes visible only when the
        // style is found; otherwise its visibility is left as it is.
        view?.let {
            val style = middle.lobbyRepository.styles[section.styleId ?: ""]
            val sortingPanel = it.findViewById<SortingPanel>(R.id.sorting_panel)
            style?.let {
                sortingPanel.applyStyles(style)
                sortingPanel.visibility = View.VISIBLE
            }

            with(sortingPanel) {
                filtersView.setOnClickListener {
                    // A bar button opens its dialog only when neither the filter nor the sort
                    // dialog is showing. Each dialog gets a supplier for the button it belongs to.
                    if (childFragmentManager.findFragmentByTag(FILTERS_TAG) == null && childFragmentManager.findFragmentByTag(SORT_TAG) == null) {
                        FilterDialog
                                .getInstance({ sortingPanel.filtersView }, AddFiltersBarScrollUpFirst(this@MainScreenFragment))
                                .show(childFragmentManager, FILTERS_TAG)
                        presenter?.filterButtonClicked()
                    }
                }
                sortView.setOnClickListener {
                    if (childFragmentManager.findFragmentByTag(FILTERS_TAG) == null && childFragmentManager.findFragmentByTag(SORT_TAG) == null) {
                        SortingDialog
                                .getInstance({ sortingPanel.sortView }, { forceScrollUpIfNeeded() })
                                .show(childFragmentManager, SORT_TAG)
                        presenter?.sortButtonClicked()
                    }
                }
            }
        }
    }

    override fun addSearchSection(section: Section) {
        val style = layoutConfig[section.styleId]!!
        // Search text goes to the navigator through onSearchListener.
        val searchSection = SearchSection(context, onSearchListener, style)
        adapter.addSection(searchSection, section.isSticky)
    }

    override fun addLineSeparatorSection(style: Style) {
        adapter.addSection(LineSeparatorSection(context, style), false)
    }

    /**
     * App and download-progress clicks go to the presenter, which must be non-null at click time.
     */
    override fun addMoreAppsSection() {
        adapter.addSection(OtherAppsSection(
                context,
                middle.moreAppsModel,
                object : AppItemView.OnItemClickListener {
                    override fun onItemClick(item: AppInfo, downloadItem: DownloadItem?) {
                        presenter!!.onItemClick(item, downloadItem)
                    }

                    override fun onProgressClick(item: DownloadItem) {
                        presenter!!.onProgressClick(item)
                    }
                },
                middle.lobbyRepository.styles["other_apps:other_apps_"]
        ), false)
    }

    override fun addPromotionsSection(styleId: String) {
        // Banner selection, more-info URLs and the promotions More button are forwarded to the
        // presenter when it exists.
        adapter.addSection(BannerSection(context, styleId, middle, object : BannerViewListener {
            override fun bannerSelected(promotionItem: PromotionItem) {
                presenter?.promotionBannerClicked(promotionItem)
            }

            override fun onMoreInfoClicked(url: String) {
                presenter?.onMoreInfoClicked(url)
            }

            override fun promotionsMoreButtonClicked() {
                presenter?.promotionsMoreButtonClicked()
            }
        },
        middle.analytics
        ), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Without a header, the inner layout is inflated instead of the full screen layout.
        return inflater.inflate(if (noHeader) R.layout.fragment_main_screen_inner else R.layout.fragment_main_screen, container, false)
    }

    override val fragmentScope: FragmentScope
        get() = FragmentScope.CASINO

    override fun getScreenName(): String {
        return "home"
    }

    override val configType: String
        get() = "screen_home:home"

    override fun getAction(): Action {
        return Action.Home
    }

    /**
     * Empties the adapter, then assigns it to the list again so the RecyclerView drops the views
     * it holds and rebinds from the emptied adapter.
     */
    override fun clearVisualState() {
        adapter.clearSections()
        recyclerView.adapter = adapter
    }

    override fun applyScreenBackground(rootView: android.view.View) {
        StyleHelper.applyViewStyle(rootView, homeStyle)
    }

    override fun createPresenter(savedInstanceState: Bundle?): Presenter {
        // Adapter state that onDestroy stored in the arguments is read back here; without the key,
        // the adapter starts fresh.
        val adapterState: Parcelable? = arguments?.let {
            if (it.containsKey(KEY_ADAPTER_STATE)) {
                it.getParcelable(KEY_ADAPTER_STATE)
            } else {
                null
            }
        }
        // The adapter and styles are created here, before the view exists, because onViewCreated
        // and the presenter's add calls use them.
        adapter = SectionableRecyclerAdapter(InvisibleItemLayouter(), adapterState)
        layoutConfig = middle.lobbyRepository.styles
        homeStyle = middle.lobbyRepository.commonStyles.getConfigStyle("screen_home:home")
        return MainScreenPresenter(this, navigator, middle, lifecycleScope)
    }

    /**
     * Restores the tile id. In autoscroll mode it also collects category selections while the
     * fragment is at least started, which is after onViewCreated has set up the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            gameTileId = it.getString(GAME_TILE_ID_KEY, "")
        }

        if (middle.isAutoscrollCategoryEnabled) {
            lifecycleScope.launchWhenStarted {
                middle.categoryCheckedStateFlow.collect { categoryName ->
                    if (!middle.isAutoscrollCategoryPause) {
                        scrollToGamesSection(categoryName)
                        presenter?.onSortSelected()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameSectionHandler = GameSectionHandler(context)

        // The enter transition waits until the view's first pre-draw, when the list has been
        // measured.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, {
            startPostponedEnterTransition()
        })

        appBarLayout = requireViewById(R.id.main_appbar)
        recyclerView = requireViewById(R.id.games_list)
        spanCount = resources.getInteger(R.integer.main_screen_total_span_count)
        // The grid's column count comes from gameSectionHandler, and each item's span comes from
        // its section through SectionableSpanSizeLookup.
        val coverLayoutManager = TopSnappedStickyGridLayoutManager(context, gameSectionHandler.listColumnCount, adapter)

        coverLayoutManager.spanSizeLookup = SectionableSpanSizeLookup(adapter, coverLayoutManager)
        coverLayoutManager.elevateHeaders(true)

        recyclerView.adapter = adapter

        recyclerView.layoutManager = coverLayoutManager
        // The adapter receives child attach and detach callbacks from the list.
        recyclerView.addOnChildAttachStateChangeListener(adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                // Category tracking runs only during an active drag or fling in unpaused
                // autoscroll mode.
                if (!middle.isAutoscrollCategoryEnabled ||
                        middle.isAutoscrollCategoryPause ||
                        rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                val manager =  rv.layoutManager as TopSnappedStickyGridLayoutManager
                // The section owning the first fully visible item decides which category is shown
                // as current.
                val firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                val viewType = adapter.getViewType(firstVisibleItemPosition)
                when (viewType) {
                    is GamesSection -> {
                        // to avoid an infinite loop, should not pass the category that is already selected
                        if (middle.sortFiltersSectionState.tagFilterCategorySelected == viewType.filterId) {
                            return
                        }
                        // force bind to update categoryName
                        val sortFiltersSection = adapter.findSection(ExtendedSortFiltersSection::class)
                        // The selected category is stored, and the sort/filter section is rebound
                        // both at its list position and in the sticky copy, because either one may
                        // be on screen. Binding uses an empty payload list.
                        if (sortFiltersSection != null) {
                            val position = adapter.getSectionPosition(sortFiltersSection)
                            val holder = rv.findViewHolderForAdapterPosition(position)
                            if (holder != null) {
                                middle.sortFiltersSectionState.tagFilterCategorySelected = viewType.filterId
                                adapter.onBindViewHolder(holder as BaseViewHolder, position, ArrayList())
                            }

                            val stickyHolder = manager.currentStickyViewHolder
                            if (stickyHolder != null) {
                                middle.sortFiltersSectionState.tagFilterCategorySelected = viewType.filterId
                                adapter.onBindViewHolder(stickyHolder as BaseViewHolder, position, ArrayList())
                            }
                        }
                    }
                    else -> { }
                }
            }
        })
        // The header is put into menu mode.
        headerView.addMode(HeaderView.MODE_MENU)

        // When a main screen style exists, it styles the root view, and its content-list sub-style
        // styles the list.
        if (layoutConfig["screen_main_element:main"] != null) {
            StyleHelper.applyViewStyle(view, layoutConfig["screen_main_element:main"])
            StyleHelper.applyViewStyle(recyclerView, layoutConfig["screen_main_element:main"]!!.getContentStyle("view:main_screen_content_list"))
        }

        // Dialogs restored by the fragment manager after recreation are found by tag and handed to
        // the layout listener along with the fragment.
        val sortDialog = childFragmentManager.findFragmentByTag(SORT_TAG) as? SortingDialog
        val filterDialog = childFragmentManager.findFragmentByTag(FILTERS_TAG) as? FilterDialog

        //app layout wouldn't be full height until all views appropriate sizes are set. Let's wait for it
        // The listener runs only once, on the first global layout, and then unregisters itself.
        val layoutListener = SortingDialogLayoutListener(view, sortDialog, filterDialog, this)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the tile id used for rebuilding games sections.
        outState.putString(GAME_TILE_ID_KEY, gameTileId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view. Detaching it lets the adapter drop its link to the
        // destroyed RecyclerView.
        recyclerView.adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the adapter's state in the arguments, where createPresenter looks for it.
        arguments?.putParcelable(KEY_ADAPTER_STATE, adapter.saveInstanceState())
    }

    private val onSearchListener: OnSearchListener = object : OnSearchListener {
        override fun onSearch(searchText: String?) {
            navigator!!.showSearch(searchText)
        }
    }

    /**
     * In unpaused autoscroll mode, marks the game section returned by findGameSection() as the
     * selected category and rebinds the sort/filter section, in the list and in the sticky copy,
     * before the jump. In every mode it then forces the list to the top.
     */
    override fun scrollContentUp() {
        if (middle.isAutoscrollCategoryEnabled) {
            if (!middle.isAutoscrollCategoryPause) {
                val gameSection = adapter.findGameSection()
                gameSection?.let {
                    // to avoid an infinite loop, should not try to set the category that is already selected
                    if (middle.sortFiltersSectionState.tagFilterCategorySelected != gameSection.filterId) {
                        // force bind to update categoryName
                        val layoutManager: StickyGridLayoutManager = recyclerView.layoutManager as TopSnappedStickyGridLayoutManager
                        val section = adapter.findSection(ExtendedSortFiltersSection::class)
                        section?.let {
                            val position = adapter.getSectionPosition(section)
                            val vh = recyclerView.findViewHolderForAdapterPosition(position)

                            if (vh != null) {
                                middle.sortFiltersSectionState.tagFilterCategorySelected = gameSection.filterId
                                adapter.onBindViewHolder(vh as BaseViewHolder, position, ArrayList())
                            }

                            layoutManager.currentStickyViewHolder?.let { stickyVH ->
                                middle.sortFiltersSectionState.tagFilterCategorySelected = gameSection.filterId
                                adapter.onBindViewHolder(stickyVH as BaseViewHolder, position, ArrayList())
                            }
                        }
                    }
                }
            }
        }
        forceScrollUp()
    }

    override fun removeAllGameSectionsAndTitleSections() {
        adapter.removeAllGameSectionsAndTitleSections()
    }

    override fun showMessageDialog(message: String) {
        middle.lobby.getCommonDialogs().showMessageDialog(requireActivity(), "mainScreenMessage", AlertDialogConstants.ALERT_ID_MAIN_SCREEN_MESSAGE, message, null)
    }

    /**
     * Unlike the filters bar buttons, this checks only for an open sort dialog.
     */
    fun showSortingDialog() {
        if (childFragmentManager.findFragmentByTag(SORT_TAG) == null) {
            SortingDialog
                    .getInstance {
                        forceScrollUpIfNeeded()
                    }.show(childFragmentManager, SORT_TAG)

            presenter?.sortButtonClicked()
        }
    }


    /**
     * Returns the canSuspendDialog field.
     */
    override fun fragmentCanSuspendDialog(): Boolean {
        return canSuspendDialog
    }

    /**
     * Lets HeaderFragment.Builder create this fragment type.
     */
    class Builder: HeaderFragment.Builder<MainScreenFragment>() {
        override fun createFragment(): MainScreenFragment {
            return MainScreenFragment()
        }
    }

    companion object {
        /**
         * Argument key for the adapter state and saved-state key for the tile id.
         */
        private const val KEY_ADAPTER_STATE = "adapter_state"
        private const val GAME_TILE_ID_KEY = "game_tile_id"

        /**
         * Builds the fragment through Builder with noHeader() set.
         */
        fun newInstance(): MainScreenFragment {
            return Builder().noHeader().build()
        }
    }
}
