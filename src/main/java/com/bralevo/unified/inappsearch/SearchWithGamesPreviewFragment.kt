/*
 * This search screen shows recent searches as a game grid under a clear-all header, and results as
 * a grid under a results header, with a label when nothing matches. It extends SearchFragment and
 * overrides view setup, the span count, the grid style and the sections that are shown. setupViews
 * makes the app bar, header, search icon and cancel button visible before calling the base setup,
 * then localizes and styles them. Each results call clears all earlier sections first, so results
 * replace the history.
 */
package com.bralevo.unified.inappsearch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.utils.StyleHelper

class SearchWithGamesPreviewFragment : SearchFragment() {

    companion object {

        private const val NO_DATA_STYLE = "label:no_results"
        private const val CANCEL_STYLE = "button:cancel"
        private const val CLEAR_ALL_STYLE = "button:clear_all_recently_searched"

        /**
         * Both factories add the menu; the text variant also stores the search text and calls
         * noSearch.
         */
        fun newInstance(): SearchWithGamesPreviewFragment = with(Builder().withMenu()) { build() }

        fun newInstance(searchText: String?): SearchWithGamesPreviewFragment =
            with(Builder().withText(searchText).withMenu().noSearch()) { build() }

    }

    private var noDataLabel: TextView? = null
    override fun getAction(): Action? = Action.Home

    override val configType: String = "screen_search:search_with_games_preview"
    /**
     * Uses the same span size that the history grid is given, so both grids have matching columns.
     */
    override val spanCount: Int
        get() = gameSectionHandler.gamesSectionSpanSize

    override val gameItemStyle: Style
        get() = middle.lobbyRepository.styles[screenStyle.gridGameTileStyle] ?: Style()

    override fun setupViews() {
        // Any of these views may be missing from the layout, so each later use is null-guarded.
        val searchIcon = findViewById(R.id.search_icon) as ImageView?
        val cancel = findViewById(R.id.cancel) as TextView?
        findViewById<View>(R.id.main_appbar)?.visibility = View.VISIBLE
        headerView.visibility = View.VISIBLE
        subHeaderView?.visibility = View.VISIBLE
        searchIcon?.visibility = View.VISIBLE
        cancel?.visibility = View.VISIBLE
        super.setupViews()
        if (cancel != null) {
            cancel.text = I18N.get("LOBBY_SEARCH_CANCEL")
            // Cancel behaves like the back button.
            cancel.setOnClickListener { onBackButtonClicked() }
            StyleHelper.applyButtonStyle(cancel, screenStyle.getContentStyle(CANCEL_STYLE))
        }
        StyleHelper.applyImageStyle(searchIcon, screenStyle.getContentStyle("imageview:search_icon"))
        val searchPanel = findViewById<View>(R.id.search_panel)
        if (searchPanel !== null) {
            StyleHelper.applyViewStyle(searchPanel, screenStyle.getContentStyle("view:background_games_search_bar"))
        }
        // Kept for later show and hide calls in clearSections and the results path. Although it is
        // a label, it is styled with the button-style helper.
        noDataLabel = findViewById(R.id.no_data) as TextView?
        StyleHelper.applyButtonStyle(noDataLabel, screenStyle.getContentStyle(NO_DATA_STYLE))
    }

    override fun showSearchHistorySection(history: List<LobbyGameInfo>) {
        // Empty history adds nothing, not even the clear-all header.
        if (history.isEmpty()) return
        val headerStyle = screenStyle.getContentStyle("label:header_title")
        val clearAllButtonStyle = screenStyle.getContentStyle(CLEAR_ALL_STYLE)
        val clearAllHeaderSection =
            ClearAllHeaderSection(
                context,
                I18N.get("LOBBY_RECENTLY_SEARCHED"),
                headerStyle,
                clearAllButtonStyle,
                presenter
            )
        // Added before the history grid, so the header sits above it in adapter order.
        adapter.addSection(clearAllHeaderSection)
        val searchHistorySection =
            GamesSection(
                context,
                middle,
                history.toMutableList(),
                gamesSectionCallback,
                middle.lobbyRepository.styles[screenStyle.gameTileStyle] ?: Style(),
                ""
            )
        searchHistorySection.setGameItemType(IGameItemView.ViewType.RECENTLY_SEARCHED)
        // Matches spanCount, so history tiles line up with the grid columns.
        searchHistorySection.setSpanSize(gameSectionHandler.gamesSectionSpanSize)
        adapter.addSection(searchHistorySection)
    }

    override fun clearSections() {
        // The adapter is attached again before the sections are cleared, so the list shows this
        // fragment's adapter; the no-data label goes with the old sections.
        recyclerView?.adapter = adapter
        noDataLabel?.visibility = View.GONE
        super.clearSections()
    }

    /**
     * Adds no section, so recently played games are not listed on this screen.
     */
    override fun showRecentlyPlayedSection(recentlyPlayed: List<LobbyGameInfo>) {
    }

    override fun showSearchResults(results: List<LobbyGameInfo>) {
        clearSections()
        // Empty results show the no-data label and skip the header. An empty games section is
        // still added after it.
        if (results.isEmpty()) {
            noDataLabel?.visibility = View.VISIBLE
        } else {
            addHeaderSection("LOBBY_RESULTS")
        }
        addGamesSectionWithData(results)
    }

    private fun addGamesSectionWithData(items: List<LobbyGameInfo>) {
        // The label is hidden only when there are items, so the label shown for empty results
        // stays visible.
        if (items.isNotEmpty() && noDataLabel != null) {
            noDataLabel?.visibility = View.GONE
        }
        adapter.addSection(
            gameSectionHandler.createGamesSectionWithData(
                gameItemStyle, items, middle,
                gamesSectionCallback
            )
        )
    }

    /**
     * Span sizes are resolved through this fragment's adapter sections.
     */
    override fun getSpanSizeLookup(layoutManager: GridLayoutManager) = SectionableSpanSizeLookup(adapter, layoutManager)

    class Builder : HeaderFragment.Builder<SearchWithGamesPreviewFragment>() {

        private var searchText: String? = null

        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            // The text is stored under "searchTextKey" and is null when withText was never called.
            args.putString("searchTextKey", searchText)
        }

        override fun createFragment(): SearchWithGamesPreviewFragment = SearchWithGamesPreviewFragment()

        fun withText(text: String?): Builder {
            searchText = text
            return this
        }

    }
}
