/*
 * Shows one game category as a grid of tiles followed by a footer, under an app bar whose drop
 * shadow is turned off. onCreate builds the adapter and grid layout manager once per fragment,
 * onViewCreated attaches them to the inflated grid and reads the page style from the lobby
 * repository, and showGames, called by the presenter, rebuilds the adapter's sections. onPause
 * writes the grid's scroll state into the arguments bundle, onCreate reads it back, and showGames
 * restores it when this is not the first showing. createPresenter looks up the category whose id
 * the Builder put in the arguments and hands its games to CategoryPresenter.
 */
package com.bralevo.unified.category

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.main.openedcategory.fixedcolumns.GridGamesSection
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.utils.StyleHelper

class CategoryFragment : HeaderFragment<CategoryContract.Presenter, CategoryContract.Navigator>(),
    CategoryContract.View, CategoryControlsView.Listener {
    /**
     * Scroll state of the grid's layout manager, kept in the arguments bundle so it outlives this
     * fragment's view.
     */
    private var recyclerState: Parcelable? = null
    /**
     * Root view kept across view destruction; onCreateView returns it instead of inflating again.
     */
    private var categoryFragmentView: View? = null
    private lateinit var appBarLayout: AppBarLayout
    private var footerCoordinatorLayout: FooterCoordinatorLayout? = null
    private var categoryControlsView: CategoryControlsView? = null
    private lateinit var gridRecyclerView: RecyclerView
    private lateinit var gridAdapter: SectionableRecyclerAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private var tilesConfig: TilesConfig? = null

    private var noGamesLabel: TextView? = null

    private lateinit var pageConfig: Style

    /**
     * Sets the rise-up layout animation, rebinds every item, then schedules the animation for the
     * next layout pass; the recycler's adapter must already be set, as onViewCreated does.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context: Context = recyclerView.context
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_rise_up)
        recyclerView.layoutAnimation = controller
        recyclerView.adapter!!.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    override val configType: String
        get() = STYLE_CONFIG_TYPE

    override fun hideSearch() {
        if (categoryControlsView != null) {
            categoryControlsView!!.setSearchVisibility(false)
        }
    }

    override fun isSearchShownInHeader(): Boolean {
        // Precondition: subHeaderView is non-null whenever this is called, because it is asserted
        // with !!.
        return headerView.isSearchButtonShown || subHeaderView!!.isSearchButtonShown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are present when the fragment is made through Builder, and they may carry
        // state saved by an earlier onPause.
        if (arguments != null) {
            recyclerState = requireArguments().getParcelable(CategoryFragment.RECYCLER_STATE)
        }
        // The column count comes from integer resources, with a separate value for 3x4 devices.
        val is3x4Device: Boolean = AndroidUtils.is3x4Device(context)
        val gridColumnCount: Int = resources.getInteger(
            if (is3x4Device) R.integer.category_columns_3x4 else R.integer.category_columns
        )
        // The adapter and layout manager belong to the fragment, not the view, so their sections
        // and state carry over when the view is recreated; the span lookup asks the adapter's
        // sections for their span sizes.
        gridAdapter = SectionableRecyclerAdapter(null, null)
        gridLayoutManager = GridLayoutManager(context, gridColumnCount)
        gridLayoutManager.setSpanSizeLookup(SectionableSpanSizeLookup(gridAdapter, gridLayoutManager))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because this view is reused, onViewCreated can run again on views it has already set up,
        // which is why it removes old footer decorations.
        if (categoryFragmentView == null) {
            this.categoryFragmentView = inflater.inflate(
                if (noHeader) R.layout.fragment_category_inner else R.layout.fragment_category,
                container, false
            )
        }
        return categoryFragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here.
        gridRecyclerView.adapter = null
    }

    override fun onPause() {
        super.onPause()
        val arguments: Bundle? = arguments
        if (arguments != null) {
            // Stored in the arguments rather than the saved-instance bundle; onCreate reads it
            // back into recyclerState.
            arguments.putParcelable(
                CategoryFragment.RECYCLER_STATE,
                gridRecyclerView.layoutManager!!.onSaveInstanceState()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryControlsView = findViewById(R.id.categoryControlsView) as CategoryControlsView?
        pageConfig = middle.lobbyRepository.commonStyles.requireConfigStyle(STYLE_CONFIG_TYPE)
        categoryControlsView?.applyStyle(pageConfig)
        appBarLayout = view.findViewById(R.id.main_appbar)
        // disable drop shadow of the app bar
        appBarLayout.outlineProvider = null
        noGamesLabel = findViewById(R.id.noGamesLabel) as TextView?
        StyleHelper.applyLabelStyle(noGamesLabel!!, pageConfig.getContentStyle("label:no_games_text"))
        noGamesLabel!!.text = I18N.get("LOBBY_CATEGORY_NO_GAMES")
        gridRecyclerView = view.findViewById(R.id.games_grid)
        // When the grid-specific tile style name is empty, the generic game tile style is used
        // instead, and the looked-up style must exist.
        var gameTileStyle: String? = pageConfig.gridGameTileStyle
        if (TextUtils.isEmpty(gameTileStyle)) {
            gameTileStyle = pageConfig.gameTileStyle
        }
        val style: Style? = middle.lobbyRepository.styles.get(gameTileStyle)
        // Built once per view and reused by every later showGames call.
        tilesConfig = TilesConfig.stub(context, style!!, pageConfig)
        gridRecyclerView.layoutManager = gridLayoutManager
        gridRecyclerView.adapter = gridAdapter
        categoryControlsView?.setListener(this)
        footerCoordinatorLayout = findViewById(R.id.footer_coordinator_layout) as FooterCoordinatorLayout?
        for (i in gridRecyclerView.itemDecorationCount - 1 downTo 0) {
            if (gridRecyclerView.getItemDecorationAt(i) is FooterItemDecoration) {
                gridRecyclerView.removeItemDecorationAt(i)
            }
        }
        // With a footer coordinator, the footer is tied to both the app bar and the grid, and the
        // decoration is built with its flag set to true.
        if (footerCoordinatorLayout != null) {
            footerCoordinatorLayout!!.setDependency(appBarLayout)
            footerCoordinatorLayout!!.setDependantChildView(gridRecyclerView)
            gridRecyclerView.addItemDecoration(FooterItemDecoration(appBarLayout, true))
        } else {
            gridRecyclerView.addItemDecoration(FooterItemDecoration(appBarLayout))
        }
    }

    override fun scrollContentUp() {
        // The app bar is expanded as well, so the top rows are not left under a collapsed bar.
        appBarLayout.setExpanded(true, true)
        gridRecyclerView.smoothScrollToPosition(0)
    }

    override fun searchButtonClicked() {
        if (presenter != null) {
            presenter!!.onSearchClicked()
        }
    }

    override fun setHeaderTitle(title: String?) {
        headerView.setTitleWithMode(title)
    }

    override fun showGames(games: List<LobbyGameInfo>) {
        // An empty list still builds both sections, so the footer stays and the label appears
        // above it.
        noGamesLabel!!.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
        val gridGameTileStyle: String? = pageConfig.gridGameTileStyle
        val listGameTileStyle: String? = pageConfig.listGameTileStyle
        val gameTileStyle: String? = pageConfig.gameTileStyle
        // Same fallback as in onViewCreated: an empty grid tile style name falls back to the
        // generic game tile style.
        val tileStyle: String? = if (!TextUtils.isEmpty(gridGameTileStyle)) gridGameTileStyle else gameTileStyle
        val style: Style? = middle.lobbyRepository.styles.get(tileStyle)
        // Clearing first makes each call replace the grid instead of appending to it.
        gridAdapter.clearSections()
        // A copy, so the section's list is separate from the caller's list.
        val modifiableGames: MutableList<LobbyGameInfo> = ArrayList<LobbyGameInfo>(games)
        // the games grid section is followed by a footer section
        val gamesSection: GridGamesSection = GridGamesSection(
            context, middle,
            modifiableGames, GameItemCallbackWithPresenter(presenter!!),
            style!!, tilesConfig!!, "categories_grid"
        )
        gridAdapter.addSection(gamesSection)
        val footerSection: FooterSection = FooterSection(context)
        gridAdapter.addSection(footerSection)
        // The first showing animates the tiles in; later showings restore the saved scroll
        // position instead, for example after returning to this screen the grid is back where
        // onPause left it.
        if (isFirstShown) {
            runLayoutAnimation(gridRecyclerView)
        } else if (recyclerState != null) {
            gridRecyclerView.layoutManager!!.onRestoreInstanceState(recyclerState)
        }
    }

    override fun showSearch() {
        if (categoryControlsView != null) {
            categoryControlsView!!.setSearchVisibility(true)
        }
    }

    /**
     * Puts the category id into the arguments, where createPresenter reads it.
     */
    class Builder(private val categoryId: String) : HeaderFragment.Builder<CategoryFragment>() {
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putString(CATEGORY, categoryId)
        }

        override fun createFragment(): CategoryFragment {
            return CategoryFragment()
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): CategoryContract.Presenter {
        val arguments: Bundle = requireArguments()
        // A missing id becomes an empty string, and a category that is not found yields an empty
        // game list.
        val categoryId: String = arguments.getString(CATEGORY) ?: ""
        val category: Category? = middle.gamesRepository.getCategory(categoryId)
        val gameList: List<LobbyGameInfo> = if (category != null) middle.gamesRepository.getLobbyGames(category) else emptyList()
        return CategoryPresenter(
            this, navigator, middle,
            categoryId, gameList, lifecycleScope
        )
    }

    override fun getScreenName(): String? {
        return "games_category_grid"
    }

    companion object {
        private const val RECYCLER_STATE: String = "recycler_state"

        private const val CATEGORY: String = "category"

        /**
         * The key under which this screen's page style is looked up.
         */
        @LobbyCommonStyles.ConfigType
        val STYLE_CONFIG_TYPE: String = "screen_category:category"

        /**
         * Builds a category screen with a back button and no header search.
         */
        fun newInstance(categoryId: String): CategoryFragment {
            return Builder(categoryId)
                .withBack()
                .noSearch()
                .build()
        }
    }
}
