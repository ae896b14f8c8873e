/*
 * Hosts the casino lobby as a tab strip, with a fixed Home tab at index 0 followed by one tab per
 * category, and swaps a child fragment in fragmentsContainer below it. Selecting a tab reports to
 * the presenter through homeClicked or categoryClicked, while the View methods showHome,
 * showCategory and showCategories replace the child fragment and rebuild the tabs. The selected
 * index and category list live in a Parcelable ViewModel saved with instance state. On recreation,
 * a surviving child fragment is kept by reselecting the saved tab while preventFragmentCreation is
 * set.
 */
package com.bralevo.unified.main.withtabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.category.CategoryContract
import com.bralevo.unified.category.CategoryControlsView
import com.bralevo.unified.category.CategoryFragment
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.main.MainScreenContract
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.main.SectionsBuilder
import com.bralevo.unified.main.gamelist.filters.FilterDialog
import com.bralevo.unified.main.gamelist.sort.SortingDialog
import com.bralevo.unified.main.sorting.SortingPanel
import com.bralevo.unified.utils.SectionHelper
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.tab.CustomTabLayout

class MainScreenWithTabsFragment :
    HeaderFragment<MainScreenWithTabsContract.Presenter, MainScreenWithTabsContract.Navigator>(),
    MainScreenWithTabsContract.View,
    CategoryControlsView.Listener {

    private lateinit var tabLayout: CustomTabLayout
    private var categoryControlsView: CategoryControlsView? = null
    /**
     * Holds selectedTab and categories, where tab index = category index + 1 because Home sits at
     * 0; it is replaced by the restored copy in onViewCreated.
     */
    private var viewModel = ViewModel()
    /**
     * One-shot flag read and cleared by the next onTabSelected, so one tab selection skips
     * notifying the presenter.
     */
    private var preventFragmentCreation = false

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.selectedTab = tab.position
            // Consumes the one-shot flag set in onViewCreated or showCategories so the first
            // selection after restoring or refreshing the tabs does not replace the child fragment
            // that is already shown.
            if (preventFragmentCreation) {
                preventFragmentCreation = false
            } else {
                // Only category tabs get a tag in showCategories, so a null tag means the Home
                // tab.
                val category = tab.tag as Category?
                if (category == null) {
                    presenter!!.homeClicked()
                } else {
                    presenter!!.categoryClicked(category)
                }
            }
        }
    }
    /**
     * Style id of the fixed categories section, used to look up the tab styles each time the tabs
     * are built.
     */
    private var tabSectionId: String? = null

    /**
     * Every tab uses the view_main_screen_tab layout, whose root must be a MainScreenTabView for
     * the cast to succeed; isFirstItem is true only for the Home tab.
     */
    private fun createCustomTab(style: Style?, isFirstItem: Boolean): TabLayout.Tab {
        val tab: TabLayout.Tab = tabLayout.newTab()
        tab.setCustomView(R.layout.view_main_screen_tab)
        val customTab = tab.customView as MainScreenTabView
        customTab.applyStyle(style, isFirstItem)
        return tab
    }

    override fun getAction(): Action = Action.Home

    override val fragmentScope: FragmentScope = FragmentScope.CASINO

    override fun hideSearch() {
        categoryControlsView!!.setSearchVisibility(false)
    }

    override fun isSearchShownInHeader(): Boolean {
        // Search counts as shown if either the header or the sub-header shows its button;
        // subHeaderView must be non-null here.
        return headerView.isSearchButtonShown || subHeaderView!!.isSearchButtonShown
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_screen_tabs, container, false)
    }

    override fun onResume() {
        super.onResume()

        val lobbyRepository = middle.lobbyRepository
        // Builds the lobby sections against a stub view whose only override is addFiltersBar, so
        // the rest of the build has no visible effect here; it runs on every resume.
        SectionsBuilder(
            object : StubMainScreenView() {
                override fun addFiltersBar(section: Section) {
                    // Styles are keyed by the section's styleId, with an empty key when it is
                    // null; the sorting panel is made visible only when a style is found,
                    // otherwise its visibility is left as it was.
                    middle.lobbyRepository.styles[section.styleId ?: ""]?.let { style ->
                        findViewById<SortingPanel>(R.id.sorting_panel)?.applyStyles(style)

                        findViewById<View>(R.id.sorting_panel)?.visibility = View.VISIBLE
                    }

                    findViewById<SortingPanel>(R.id.sorting_panel)
                        ?.filtersView
                        ?.also { view ->
                            view.setOnClickListener {
                                // Both dialogs attach to the child fragment manager under fixed
                                // tags, FILTERS_TAG and SORT_TAG.
                                FilterDialog().show(childFragmentManager, FILTERS_TAG)
                            }
                        }

                    findViewById<SortingPanel>(R.id.sorting_panel)
                        ?.sortView
                        ?.also { view ->
                            view.setOnClickListener {
                                SortingDialog().show(childFragmentManager, SORT_TAG)
                            }
                        }
                }
            },
            lobbyRepository,
            middle.gameLayer,
            middle.gamesRepository.filterMode
        ).buildSections(middle.contentFilter.filterItems(lobbyRepository.content.sections))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(VIEW_STATE, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView.addMode(HeaderView.MODE_MENU)

        categoryControlsView = findViewById(R.id.categoryControlsView)
        categoryControlsView!!.applyStyle(
            middle.lobbyRepository.commonStyles.requireConfigStyle(CategoryFragment.STYLE_CONFIG_TYPE)
        )
        val section = middle.lobbyRepository.content.findFixedCategoriesSection()!!
        tabSectionId = section.styleId
        // Clearing the outline provider removes the app bar's elevation shadow.
        findViewById<AppBarLayout>(R.id.main_appbar)!!.outlineProvider = null

        StyleHelper.setBackgroundImage(requireView(), if (AndroidUtils.isLandscape(context)) {
            middle.repository.configs.layoutInfo.screenBackgroundLandscape
        } else {
            middle.repository.configs.layoutInfo.screenBackgroundPortrait
        })

        tabLayout = view.findViewById(R.id.tabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        (if (savedInstanceState == null) null else savedInstanceState.getParcelable<ViewModel>(VIEW_STATE))
            ?.also { viewModel = it }

        // By this point viewModel already holds any restored state, and a child fragment found
        // under either tag means the fragment manager restored it.
        val currentCategory = childFragmentManager.findFragmentByTag(CURRENT_CATEGORY)
        val home = childFragmentManager.findFragmentByTag(HOME)
        if (currentCategory != null || home != null) {
            // The restored child fragment is already in place, so the selections below must not replace it
            preventFragmentCreation = true
            showCategories(viewModel.categories!!)

            // Rebuilding the tabs has already selected this index, so selecting it again reaches
            // onTabReselected, a no-op; the flag is then cleared in case nothing consumed it.
            tabLayout.getTabAt(viewModel.selectedTab)!!.select()
            preventFragmentCreation = false
            categoryControlsView!!.isVisible = currentCategory != null
        } else {
            presenter!!.init()
            // Requires at least the Home tab to exist once init returns.
            tabLayout.getTabAt(0)!!.select()
        }
        // The section's style must exist under tabSectionId, or this throws.
        val tabSectionStyle = middle.lobbyRepository.styles[tabSectionId]!!

        StyleHelper.applyTabLayoutStyle(tabLayout, tabSectionStyle, tabSectionStyle.getContentStyle("button:category"))

        SectionHelper.applyStickyBehaviour(tabLayout, section)

        categoryControlsView!!.setListener(this)
        tabLayout.applyStyle(tabSectionStyle)
    }

    override fun scrollToTop() {
        // Scrolling reaches only a child in the container that implements one of these two view
        // contracts; any other child is ignored.
        when (val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentsContainer)) {
            is MainScreenContract.View -> currentFragment.scrollContentUp()
            is CategoryContract.View -> currentFragment.scrollContentUp()
        }
    }

    override fun searchButtonClicked() {
        presenter!!.onSearchClicked()
    }

    override fun showCategories(categories: List<Category>) {
        val currentTab = viewModel.selectedTab
        // Maps the previous selection back to its category, e.g. selectedTab 3 with old list [A,
        // B, C, D] gives C; it assumes selectedTab was within the old list plus one.
        val currentCategory = if (currentTab > 0 && viewModel.categories != null) {
            viewModel.categories!![currentTab - 1]
        } else {
            null
        }
        viewModel.categories = categories

        tabLayout.removeAllTabs()

        val style = middle.lobbyRepository.styles[tabSectionId]
        tabLayout.addTab(createCustomTab(style, true).setText(I18N.get("LOBBY_BUTTON_HOME")), false)

        categories.forEach { category ->
            val tab = createCustomTab(style, false).setText(category.name)
            tab.tag = category
            tabLayout.addTab(tab)
        }

        // Keeps the user on the same category after a refresh if it is still present, shifted by
        // one for the Home tab, and keeps its shown fragment; if it is gone or Home was selected,
        // falls back to Home at index 0.
        val currentCategoryTab = if (categories.contains(currentCategory)) {
            // With new list [X, C], the earlier C lands at index 1 + 1 = 2.
            categories.indexOf(currentCategory) + 1
        } else {
            0
        }
        // Set only for a kept category, so its fragment stays; falling back to Home lets the
        // selection notify the presenter.
        if (currentCategoryTab > 0) preventFragmentCreation = true
        tabLayout.getTabAt(currentCategoryTab)!!.select()
    }

    override fun showCategory(category: Category) {
        categoryControlsView!!.isVisible = true
        middle.analytics
            .sendEvent(Events.just("category_open")
                .withPlaceholder("{gameType}", category.name))
        // commitNow makes the fragment findable by tag at once, and the replace also removes any
        // Home fragment from the container.
        val fragment = CategoryFragment.Builder(category.id).noHeader().build()
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentsContainer, fragment, CURRENT_CATEGORY)
            .commitNow()
    }

    override fun showHome() {
        categoryControlsView!!.isVisible = false
        // Creates Home only when no HOME fragment exists; since a category replace removes it,
        // returning from a category recreates it.
        if (childFragmentManager.findFragmentByTag(HOME) as MainScreenFragment? == null) {
            val fragment = MainScreenFragment.newInstance()
            fragment.isSecondInstanceOnTheSameScreen = true
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentsContainer, fragment, HOME)
                .commitNow()
        }
    }

    override fun showSearch() {
        categoryControlsView!!.setSearchVisibility(true)
    }

    /**
     * The presenter gets the fragment's lifecycleScope, so work launched there is cancelled when
     * the fragment is destroyed.
     */
    override fun createPresenter(savedInstanceState: Bundle?): MainScreenWithTabsContract.Presenter = MainScreenWithTabsPresenter(
        this,
        navigator,
        middleLayer = middle,
        lifecycleScope
    )

    override val configType: String = "screen_home:home"

    override fun tagScreen() = Unit

    class Builder : HeaderFragment.Builder<MainScreenWithTabsFragment>() {
        override fun createFragment(): MainScreenWithTabsFragment = MainScreenWithTabsFragment()
    }

    companion object {
        private const val VIEW_STATE = "VIEW_STATE"

        /**
         * Tags for the two kinds of child fragment, used both to add them and to detect a restored
         * one in onViewCreated.
         */
        val HOME = "home"
        val CURRENT_CATEGORY = "CurrentCategory"

        fun newInstance(): MainScreenWithTabsFragment = Builder().build()
    }

    /**
     * Fixed tags under which the filter and sort dialogs are shown from the sorting panel.
     */
    private val FILTERS_TAG = "tag_filters"
    private val SORT_TAG = "tag_sort"
}
