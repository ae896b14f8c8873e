/*
 * Shows categories as scrollable tabs and the selected category's games in a sectioned grid. The
 * presenter fills the screen through showCategories and showCategoryGames, while a tab selection
 * stores its index in InGameLobbyViewModel and asks the presenter for that category's games. The
 * view model is parcelled into the saved state, so the selected tab survives recreation. Styles
 * come from the screen_in_game_lobby config style and texts from I18N.
 */
package com.bralevo.unified.ingamelobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.recycler.SpacesItemDecoration
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.StyleHelper

class InGameLobbyFragment : BaseFragment<InGameLobbyContract.Presenter, InGameLobbyContract.Navigator>(), InGameLobbyContract.View {

    companion object {
        /**
         * Bundle key under which the view model is saved and restored.
         */
        val VIEW_MODEL = "viewModel"
        val CURRENT_GAME_ID = "currentGameId"

        /**
         * The id stored here reaches InGameLobbyPresenter through createPresenter.
         */
        fun newInstance(currentGameId: String) =
                InGameLobbyFragment().apply {
                    arguments = Bundle().apply {
                        putString(CURRENT_GAME_ID, currentGameId)
                    }
                }
    }

    private lateinit var tabLayout: TabLayout
    private lateinit var title: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var close: Button
    /**
     * Null until onViewCreated; the tab listener dereferences it with !!, so it must be assigned
     * before any tab is selected.
     */
    private var viewModel: InGameLobbyViewModel? = null
    private lateinit var adapter: SectionableRecyclerAdapter
    private var screenStyle: Style? = null

    override fun getScreenName(): String? = "in_game_lobby"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(VIEW_MODEL, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_in_game_lobby, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenStyle = middle.repository.commonStyles.getConfigStyle("screen_in_game_lobby:in_game_lobby")
        title = requireViewById(R.id.title) as TextView
        tabLayout = requireViewById(R.id.tablayout) as TabLayout
        recyclerView = requireViewById(R.id.recyclerView) as RecyclerView
        close = requireViewById(R.id.close_button) as Button
        val rootLayout = findViewById<View>(R.id.root_layout)!!
        adapter = SectionableRecyclerAdapter(null)

        val context = context
        // Column count comes from a separate integer resource on devices AndroidUtils treats as
        // 3x4.
        val columns = when {
            AndroidUtils.is3x4Device(context) -> resources.getInteger(R.integer.in_game_lobby_columns3x4)
            else -> resources.getInteger(R.integer.in_game_lobby_columns)
        }

        val layoutManager = GridLayoutManager(context, columns)
        layoutManager.spanSizeLookup = SectionableSpanSizeLookup(adapter, layoutManager)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        val spacingRight = resources.getDimensionPixelOffset(R.dimen.in_game_lobby_item_right_margin)
        val spacingBottom = resources.getDimensionPixelOffset(R.dimen.in_game_lobby_item_bottom_margin)
        // Spacing goes only on the right and bottom of each item; left and top are zero.
        recyclerView.addItemDecoration(SpacesItemDecoration(0, spacingRight, 0, spacingBottom))

        close.setOnClickListener { presenter!!.closeLicked() }

        StyleHelper.applyViewStyle(rootLayout, screenStyle)
        // screenStyle is dereferenced with !!, so the config style must exist or view setup
        // throws.
        StyleHelper.applyLabelStyle(title, screenStyle!!.getContentStyle("label:title"))
        StyleHelper.applyButtonStyle(close, screenStyle!!.getContentStyle("button:close"))
        StyleHelper.applyTabLayoutStyle(tabLayout, screenStyle!!, screenStyle!!.getContentStyle("button:tab"))

        title.text = I18N.get("LOBBY_IN_GAME_LOBBY_TITLE")
        close.text = I18N.get("LOBBY_POPUP_CLOSE")

        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel!!.selectedTab = tab.position
                presenter!!.categoryClicked(tab.tag as Category)
            }
        })

        // In both branches the view model is set before onInit, because selecting a tab runs the
        // listener that writes viewModel!!.selectedTab.
        if (savedInstanceState == null) {
            viewModel = InGameLobbyViewModel()
            presenter!!.onInit()
            // Tabs are added unselected, so this explicit select is what fires onTabSelected and
            // loads games for the stored tab index. If onInit has not added tabs by now, getTabAt
            // returns null and nothing is selected.
            tabLayout.getTabAt(viewModel!!.selectedTab)?.select()
        } else {
            viewModel = savedInstanceState.getParcelable(VIEW_MODEL)
            presenter!!.onInit()
            restoreStateFromViewModel()
        }
    }

    private fun restoreStateFromViewModel() {
        // On restore the saved tab is selected if it exists after onInit; otherwise nothing is selected.
        tabLayout.getTabAt(viewModel!!.selectedTab)?.select()
    }

    override fun showCategories(categories: List<Category>) {
        // Tabs are rebuilt from scratch and added with selected false, so filling them fires no
        // selection; each tab carries its Category as tag for the listener's cast.
        tabLayout.removeAllTabs()
        for (category in categories) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(category.name)
                    .setTag(category), false)
        }
    }

    override fun showCategoryGames(games: List<LobbyGameInfo>) {
        // Clearing first keeps one GamesSection in the grid at a time; the tile style is looked up
        // by the screen style's gameTileStyle key and must be a Style.
        adapter.clearSections()
        val screenGamesStyle = middle.repository.styles[screenStyle!!.gameTileStyle] as Style
        adapter.addSection(GamesSection(context, middle, games.toMutableList(), GameItemCallbackWithPresenter(presenter!!), screenGamesStyle, "inGameLobby"))
    }

    override fun createPresenter(savedInstanceState: Bundle?): InGameLobbyContract.Presenter {
        val currentGameId =
            requireArguments().getString(CURRENT_GAME_ID).orEmpty()
        return InGameLobbyPresenter(this, navigator!!, middle, currentGameId)
    }
}
