/*
 * Builds a screen of game lists (favorites, ready to play) and uses a licensee setting to choose
 * either one list with the tabs hidden or a tabbed pager holding both. onViewCreated finds the
 * pager, tab layout and header, then one init method fills the ViewPager through
 * MyGamesPagerAdapter. In the tabbed case each tab label is a custom TextView colored by hand. A
 * page-change listener recolors the old and new tabs, stores the new position in the adapter and
 * leaves only the visible list active. Header clicks reach scrollContentUp through the presenter,
 * which forwards them to the adapter's current page.
 */
package com.bralevo.unified.mygames

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bralevo.middle.features.mygamesscreentype.MyGamesScreenType
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.favorites.FavoritesFragment
import com.bralevo.unified.games.GamesWithExplanationFragment
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.readytoplay.ReadyToPlayFragment
import com.bralevo.unified.utils.StyleHelper

class MyGamesFragment : HeaderFragment<MyGamesContract.Presenter, MyGamesContract.Navigator>(),
    MyGamesContract.View {

    companion object {
        private const val STYLE_CONTAINER_TAB_LAYOUT =
            "label:container_tab_layout"
        private const val STYLE_VIEW_INDICATOR = "view:indicator"

        private const val TAB_ELEMENT_MY_FAVORITES = "tab_element:my_favorites"
        private const val TAB_ELEMENT_READY_TO_PLAY = "tab_element:ready_to_play"

        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE =
            "screen_my_games_and_favorites:my_games_ready_and_favorite"

        /**
         * The header gets a menu button when showMenu is true and a back button otherwise, and
         * search is turned off in both cases.
         */
        fun newInstance(showMenu: Boolean): MyGamesFragment {
            val builder: HeaderFragment.Builder<MyGamesFragment> = Builder()
            if (showMenu) builder.withMenu() else builder.withBack()
            builder.noSearch()
            return builder.build()
        }
    }

    /**
     * Lets the shared header builder create this concrete fragment while it applies the header
     * options.
     */
    class Builder : HeaderFragment.Builder<MyGamesFragment>() {
        override fun createFragment(): MyGamesFragment = MyGamesFragment()
    }

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    override fun getAction(): Action? = Action.OpenMyGames

    override fun getScreenName(): String? = "my_games"

    override val fragmentScope: FragmentScope = FragmentScope.CASINO

    override val configType: String = STYLE_CONFIG_TYPE

    private lateinit var myGamesPagerAdapter: MyGamesPagerAdapter

    /**
     * Index 0 matches a selected tab and index 1 a tab that is not selected. ColorStateList takes
     * the first set that matches, so each set pairs with the color at the same index in
     * createArrayOfTabTextColors.
     */
    private fun createArrayOfTabStates(): Array<IntArray?> {
        return arrayOfNulls<IntArray>(2).apply {
            var stateSelectedTabs = IntArray(1)
            for (i in 0..0) {
                stateSelectedTabs[i] = android.R.attr.state_selected
            }
            this[0] = stateSelectedTabs

            stateSelectedTabs = IntArray(1)
            for (i in 0..0) {
                stateSelectedTabs[i] = -android.R.attr.state_selected
            }
            this[1] = stateSelectedTabs
        }
    }

    /**
     * Index 0 is the color for the selected state and index 1 for the unselected state. Both
     * strings must parse as colors.
     */
    private fun createArrayOfTabTextColors(textColor: String?, textColorChecked: String?): IntArray {
        return IntArray(2).apply {
            this[0] = Color.parseColor(textColor)
            this[1] = Color.parseColor(textColorChecked)
        }
    }

    /**
     * Example: labelColorPressed "#FF0000" and textColor "#FFFFFF" give red text on the selected
     * tab and white text on every other tab.
     */
    private fun createColorStateListForTabLayout(store: Style): ColorStateList = ColorStateList(
        createArrayOfTabStates(),
        createArrayOfTabTextColors(store.labelColorPressed, store.textColor)
    )

    /**
     * Each call creates a new fragment, and any other name yields null so the caller can skip it.
     */
    private fun getFragmentByName(name: String): GamesWithExplanationFragment? = when (name) {
        TAB_ELEMENT_MY_FAVORITES -> FavoritesFragment.newInstance()
        TAB_ELEMENT_READY_TO_PLAY -> ReadyToPlayFragment.newInstance()
        else -> null
    }

    /**
     * Tabs follow the configured order (the content's key order when Gson filled it, which sets
     * no order); unknown names are skipped.
     */
    private fun getListOfFragments(store: Style): List<GamesWithExplanationFragment> {
        val listOfFragments = mutableListOf<GamesWithExplanationFragment>()
        (store.content.order ?: store.content.keys).forEach { fragmentName ->
            getFragmentByName(fragmentName)?.let {
                listOfFragments.add(it)
            }
        }
        return listOfFragments
    }

    private fun getTitle() = I18N["LOBBY_MENU_MY_GAMES"]

    /**
     * The custom view replaces the tab's default label, so the selected color has to be set here
     * for the tab at the adapter's current position, which is 0 right after the adapter is built.
     * myGamesPagerAdapter must already be assigned.
     */
    private fun initTabLayoutTextView(
        store: Style?,
        title: String,
        position: Int
    ): TextView {
        val textView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.text_view_tab_layout, null) as TextView
        textView.text = title
        StyleHelper.applyLabelStyle(textView, store)
        if (position == myGamesPagerAdapter.currentPositionOfAdapter) {
            textView.setTextColor(Color.parseColor(store?.labelColorPressed))
        }

        return textView
    }

    private fun initUiForCombinedScreenType(store: Style) {
        val containerStyle = store.getContentStyle(STYLE_CONTAINER_TAB_LAYOUT)
        // Once the adapter below is attached, the tabs are built from its pages, so tab i
        // corresponds to fragments[i].
        tabLayout.setupWithViewPager(viewPager)
        val fragments = getListOfFragments(store)

        myGamesPagerAdapter = MyGamesPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = myGamesPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // The old position has to be read before it is overwritten so its tab goes back to the
            // normal color. Example: moving from page 0 to 1 sets tab 0 to textColor and tab 1 to
            // labelColorPressed.
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(myGamesPagerAdapter.currentPositionOfAdapter)
                    ?.customView.let { view ->
                        (view as TextView).setTextColor(
                            Color.parseColor(
                                containerStyle?.textColor
                            )
                        )
                    }
                myGamesPagerAdapter.currentPositionOfAdapter = position
                tabLayout.getTabAt(position)?.customView.let { view ->
                    (view as TextView).setTextColor(
                        Color.parseColor(
                            containerStyle?.labelColorPressed
                        )
                    )
                }
                // Clearing every list first and then setting the selected one leaves exactly one
                // list active.
                fragments.forEach {
                    it.setActive(false)
                }
                fragments[position].setActive(true)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        val indicatorStyle = store.getContentStyle(STYLE_VIEW_INDICATOR)
        // Indicator and background colors are applied only when both styles exist; otherwise the
        // tabs keep their defaults apart from the label colors set below.
        if (indicatorStyle != null && containerStyle != null) {
            // Each indicator color falls back to the other one when its own value is missing.
            val indicatorLeftColor =
                Color.parseColor(
                    indicatorStyle.backgroundColor ?: indicatorStyle.backgroundPressedColor
                )
            val indicatorRightColor = Color.parseColor(
                indicatorStyle.backgroundPressedColor ?: indicatorStyle.backgroundColor
            )
            val indicatorHeight =
                context!!.resources.getDimensionPixelSize(R.dimen.phone_2dp_h)
            val underlineColor = Color.parseColor(containerStyle.backgroundColor)

            tabLayout.setSelectedTabIndicatorColor(indicatorRightColor)
            tabLayout.setTabTextColors(createColorStateListForTabLayout(containerStyle))
            // Layer 1 is inset from the bottom by indicatorHeight. This leaves a strip of
            // indicatorLeftColor that tall along the bottom of the whole tab row, and the selected
            // tab's indicator is drawn over it in indicatorRightColor.
            val layers =
                arrayOf<Drawable>(ColorDrawable(indicatorLeftColor), ColorDrawable(underlineColor))
            val layerDrawable = LayerDrawable(layers)
            layerDrawable.setLayerInset(1, 0, 0, 0, indicatorHeight)
            tabLayout.setBackground(layerDrawable)
        }
        // The loop reads the adapter position, so it must run after myGamesPagerAdapter is
        // created. Here tabCount equals the number of fragments, so fragments[i] supplies each
        // title.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.customView =
                initTabLayoutTextView(containerStyle, fragments[i].title, i)
        }

        if (isStickySubHeader) {
            clearScrollFlags(tabLayout)
        }
        headerView.title = getTitle()
    }

    /**
     * Single-list modes hide the tabs and never move the adapter position off 0, the only page, so
     * scrollContentUp still reaches that list.
     */
    private fun initUiForFavoritesScreenType() {
        val favoritesFragment: GamesWithExplanationFragment = FavoritesFragment.newInstance()
        viewPager.adapter = MyGamesPagerAdapter(childFragmentManager, arrayListOf(favoritesFragment))
        tabLayout.visibility = View.GONE
        headerView.title = favoritesFragment.title
    }

    private fun initUiForReadyToPlayScreenType() {
        val readyToPlayFragment: GamesWithExplanationFragment =  ReadyToPlayFragment.newInstance()
        viewPager.adapter = MyGamesPagerAdapter(childFragmentManager, arrayListOf(readyToPlayFragment))
        tabLayout.visibility = View.GONE
        // Ready-to-play uses the shared my-games title, whereas favorites takes its title from its
        // fragment.
        headerView.title = getTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_my_games, container, false)
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The page style is required for every screen type, even though only the tabbed screen
        // uses it.
        val pageConfig = middle.lobbyRepository.commonStyles.requireConfigStyle(STYLE_CONFIG_TYPE)
        viewPager = view.findViewById(R.id.game_fragment_container_view_pager)
        tabLayout = view.findViewById(R.id.game_fragment_container_tab_layout)

        val headerView: HeaderView = view.findViewById(R.id.header_view)
        headerView.addMode(HeaderView.MODE_TITLE)

        val myGamesScreenType = middle.lobbyRepository.licenseeSettingsConfig.myGamesScreenType
        // Any value other than the two single-list types gives the tabbed screen.
        when (myGamesScreenType) {
            MyGamesScreenType.FAVORITES -> initUiForFavoritesScreenType()
            MyGamesScreenType.READY_TO_PLAY -> initUiForReadyToPlayScreenType()
            else -> initUiForCombinedScreenType(pageConfig)
        }
    }

    /**
     * navigator must already be set when the presenter is created.
     */
    override fun createPresenter(savedInstanceState: Bundle?): MyGamesContract.Presenter =
        MyGamesPresenter(this, navigator!!)

    /**
     * The cast holds in every mode because each init method installs a MyGamesPagerAdapter.
     */
    override fun scrollContentUp() {
        (viewPager.adapter as MyGamesPagerAdapter).scrollContentUp()
    }
}
