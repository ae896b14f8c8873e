/*
 * Shows the game advisor screen for one game as a ViewPager of content pages under a TabLayout,
 * with a close button and a "hide temporarily" toggle, and acts as the View half of a presenter
 * contract. newInstance stores the game id and close flag as arguments. createPresenter and
 * onViewCreated read them back. onViewCreated sizes, localizes and styles the views, builds the
 * pager adapter around presenter callbacks and wires the click listeners. The presenter then
 * drives the screen through refreshContent, setupTabs, setCurrentContentItem and the other
 * overrides, which depend on onViewCreated having set adapter and styleConfig first.
 */
package com.bralevo.unified.gameadvisor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.gameadvisor.GameAdvisorModel.Item
import com.bralevo.unified.gameadvisor.GameAdvisorModel.TabsItem
import com.bralevo.unified.gameadvisor.adapter.GameAdvisorPagerAdapter
import com.bralevo.unified.gameadvisor.view.GameAdvisorTabView
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.StyleHelper

class GameAdvisorFragment : BaseFragment<GameAdvisorContract.Presenter, ICommonNavigator>(), GameAdvisorContract.View {
    override fun getScreenName(): String? {
        return "game_advisor"
    }
    private lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    private var hideTemporarilyButton: ImageView? = null
    private var adapter: GameAdvisorPagerAdapter? = null
    private var styleConfig: Style? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its state into the same Bundle that later comes back to
        // createPresenter as savedInstanceState.
        presenter!!.onSaveInstanceState(outState)
    }

    override fun createPresenter(savedInstanceState: Bundle?): GameAdvisorContract.Presenter {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        val activity = this.activity as GameAdvisorActivity
        // A missing game id argument throws NullPointerException here, so the fragment must be
        // created through newInstance.
        val gameId = requireArguments().getString(KEY_GAME_ID)!!
        return GameAdvisorPresenter(this, activity, middle, gameId, savedInstanceState, lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_advisor, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Bundle is null only on first creation, so the screen-open statistic is not sent
        // again after the fragment is recreated.
        if (savedInstanceState == null) { // initial fragment creation
            middle.statistics.onScreenOpened("screen_advisor:game_advisor")
        }

        val rootLayout = findViewById<View>(R.id.root_layout)!!
        val primaryTitle = findViewById<TextView>(R.id.primary_title_textview)!!
        val topSeparator = findViewById<View>(R.id.top_separator)!!
        val closeButton = findViewById<TextView>(R.id.close_button)!!
        viewPager = requireViewById(R.id.viewpager)
        tabLayout = requireViewById(R.id.tablayout)
        val hideTemporarilyTextView =
            findViewById<TextView>(R.id.hide_temporarily_textview)!!
        hideTemporarilyButton = findViewById<ImageView>(R.id.hide_temporarily_button)!!
        // The cast assumes the layout places the pager directly inside a LinearLayout.
        val pagerParams = viewPager.layoutParams as LinearLayout.LayoutParams

        // On tablets the root gets a fixed size from dimensions and the pager fills it. On phones
        // only the pager gets a fixed content height.
        if (AndroidUtils.isTablet(context)) {
            pagerParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val rootLayoutParams = rootLayout.layoutParams as RelativeLayout.LayoutParams
            rootLayoutParams.width =
                resources.getDimensionPixelSize(R.dimen.game_advisor_width)
            rootLayoutParams.height =
                resources.getDimensionPixelSize(R.dimen.game_advisor_height)
        } else {
            pagerParams.height =
                resources.getDimensionPixelSize(R.dimen.game_advisor_content_height)
        }

        // Defaults to true when the argument is absent. It picks both the close button label and
        // what the click does further down.
        val closeOnReturn = requireArguments().getBoolean(KEY_CLOSE_ON_RETURN, true)

        primaryTitle.text = I18N.get("LOBBY_GAME_ADVISOR_TITLE")

        if (closeOnReturn) {
            closeButton.text = I18N.get("LOBBY_GAME_ADVISOR_CLOSE_BUTTON")
        } else {
            closeButton.text = I18N.get("LOBBY_POPUP_CLOSE")
        }

        hideTemporarilyTextView.text = I18N.get("LOBBY_GAME_ADVISOR_HIDE")

        // The screen-level style is looked up by the screen key, and the non-null assertions below
        // crash if it is missing.
        styleConfig = middle.lobbyRepository.commonStyles.getConfigStyle("screen_advisor:game_advisor")
        val gameTileStyleId = styleConfig!!.gameTileStyle
        val gameTileStyle = middle.lobbyRepository.styles[gameTileStyleId]

        StyleHelper.applyBackground(rootLayout, styleConfig!!)

        StyleHelper.applyLabelStyle(primaryTitle, styleConfig!!.getContentStyle(STYLE_TITLE))
        StyleHelper.applyViewStyle(topSeparator, styleConfig!!.getContentStyle(STYLE_SEPARATOR))

        val hideTemporarilyStyle = styleConfig!!.getContentStyle(STYLE_HIDE)
        StyleHelper.applyLabelStyle(hideTemporarilyTextView, styleConfig!!.getContentStyle(STYLE_HIDE_LABEL))

        // The screen-wide corner radius is copied onto the button's content style before it is
        // applied. The safe call skips this when the content style is absent.
        hideTemporarilyStyle?.cornerRadius = styleConfig?.cornerRadius

        StyleHelper.applyButtonStyle(hideTemporarilyButton!!, hideTemporarilyStyle)


        val closeButtonStyle = styleConfig!!.getContentStyle(STYLE_CLOSE)
        closeButtonStyle?.cornerRadius = styleConfig?.cornerRadius

        StyleHelper.applyButtonStyle(closeButton, closeButtonStyle)


        // The callback base class relays adapter events to the presenter. After a sub-tab click,
        // updateSelectedTab also lets the current tab view redraw itself.
        adapter = GameAdvisorPagerAdapter(object :
            GameAdvisorCallbackWithPresenter(presenter!!) {
            override fun onSubTabClicked(tabsItem: TabsItem?, subItem: Item?) {
                super.onSubTabClicked(tabsItem, subItem)
                updateSelectedTab()
            }
        }, middle, styleConfig, gameTileStyle)

        viewPager.adapter = adapter

        // Only pager-to-tab syncing is wired here: swiping moves the tab indicator, while tab
        // selections are relayed to the presenter in setupTabs.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.minimumWidth = resources.getDimensionPixelSize(R.dimen.game_advisor_content_min_width)

        closeButton.setOnClickListener {
            if (closeOnReturn) {
                presenter!!.onClose()
            } else {
                navigator!!.closeCurrentScreen()
            }
        }

        // Flips the toggle's selected state. The analytics event is sent only when it turns on,
        // but the presenter always receives the new state.
        hideTemporarilyButton!!.setOnClickListener {
            hideTemporarilyButton!!.isSelected = !hideTemporarilyButton!!.isSelected
            if (hideTemporarilyButton!!.isSelected) {
                middle.analytics.sendEvent(Events
                    .just("dont_display_adviser_on")
                    .withPlaceholder("{gameId}", requireArguments().getString(KEY_GAME_ID))
                )
            }
            presenter!!.onHideTemporarily(hideTemporarilyButton!!.isSelected)
        }

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Depends on onViewCreated having created the adapter, or the assertion throws.
     */
    override fun refreshContent(itemList: List<Item>) {
        adapter!!.setItems(itemList)
    }

    override fun setCurrentContentItem(position: Int) {
        viewPager.currentItem = position
    }

    override fun getSelectedTabPosition(): Int {
        return tabLayout.selectedTabPosition
    }

    /**
     * Rebuilds all tabs from the list and pushes the same list into the pager adapter first. If
     * several items are marked selected, each one notifies the presenter, and the last becomes
     * selectedTab.
     */
    override fun setupTabs(itemList: List<Item>) {
        refreshContent(itemList)
        tabLayout.removeAllTabs()
        var selectedTab: TabLayout.Tab? = null
        itemList.forEach {
            val tab = tabLayout.newTab()
                .setText(it.name)
                .setCustomView(R.layout.view_game_advisor_tab)

            // Each custom tab view carries its Item as the view tag.
            tab.customView!!.tag = it

            (tab.customView as GameAdvisorTabView).applyStyle(styleConfig!!)

            tabLayout.addTab(tab)
            if (it.isSelected) {
                presenter!!.onTabSelected(tab.position)
                (tab.customView as GameAdvisorTabView).onTabSelected(tab)
                selectedTab = tab
            }
        }
        // select() runs before the listener below is attached, so the initial selection sends no
        // analytics event. The presenter was already told directly in the loop.
        selectedTab?.let {
            it.select()
            applyAdaptiveTabsFillMode(it.customView)
        }
        // Each callback relays the position to the presenter and forwards to the custom view when
        // it implements the TabLayout listener interface.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                presenter!!.onTabReselected(tab.position)
                (tab.customView as? TabLayout.OnTabSelectedListener)?.onTabReselected(
                    tab
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab name comes from the itemList captured when these tabs were built,
                // indexed by tab position.
                middle.analytics.sendEvent(Events
                    .just("adviser_tab_selected")
                    .withPlaceholder("{adviserTabName}", itemList[tab.position].name)
                )
                presenter!!.onTabSelected(tab.position)
                (tab.customView as? TabLayout.OnTabSelectedListener)?.onTabSelected(
                    tab
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                presenter!!.onTabUnselected(tab.position)
                (tab.customView as? TabLayout.OnTabSelectedListener)?.onTabUnselected(
                    tab
                )
            }
        })
    }

    override fun hideTabsLayout(hide: Boolean) {
        // GONE also removes the tabs' space from the layout, unlike INVISIBLE.
        tabLayout.visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun checkHideTemporarily(hideTemporarily: Boolean) {
        hideTemporarilyButton!!.isSelected = hideTemporarily
    }

    /**
     * Uses the reselect callback so the current tab view can refresh without any change of
     * selection.
     */
    private fun updateSelectedTab() {
        val selectedPosition = getSelectedTabPosition()
        tabLayout.getTabAt(selectedPosition)?.let {
            (it.customView as? TabLayout.OnTabSelectedListener)?.onTabReselected(
                it
            )
        }
    }

    // Tabs fill the width when they all fit on screen, otherwise they scroll
    private fun applyAdaptiveTabsFillMode(selectedTab: View?) {
        // Widths are only known after layout, so the check waits for a global layout pass. It
        // returns early when there is no selected tab view.
        val viewToAttachListener = selectedTab?.viewTreeObserver ?: return;
        val screenView = view
        viewToAttachListener.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so the mode is chosen once, not on every later
                // layout.
                selectedTab.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Uses the fragment's root view width, or 0 if the view is already gone.
                val screenWidth = screenView?.width?.toFloat() ?: 0f
                var tabsWidth = 0f
                tabLayout.let {
                    if (it.tabCount > 0) {
                        for (i in 0 until it.tabCount) {
                            tabsWidth += (it.getTabAt(i)?.customView?.width?.toFloat() ?: 0f)
                        }
                    }
                }
                // Example: three 200px tabs on a 1080px root sum to 600, which is below 1080, so
                // the tabs are fixed and fill the width. Six 200px tabs sum to 1200, so they
                // scroll. A zero sum also falls through to scrolling.
                if (tabsWidth > 0 && tabsWidth < screenWidth) {
                    tabLayout.tabMode = TabLayout.MODE_FIXED;
                    tabLayout.tabGravity = TabLayout.GRAVITY_FILL;
                } else {
                    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE;
                }
            }
        });
    }
    /**
     * Shows a one-button error alert. The tag names the dialog in the activity's fragment manager.
     */
    override fun showError(message: String) {
        val alert: Alert.Builder =
            builder(AlertDialogConstants.ALERT_ID_GAME_ADVISER_ERROR, message)
        showAlert(requireActivity(), "gameAdviserError", alert)
    }

    /**
     * The request id and positive button id let whoever handles the alert result tell which dialog
     * and button fired.
     */
    private fun builder(requestId: Int, message: String?): Alert.Builder {
        return Alert.builder()
            .requestId(requestId)
            .message(message)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_OK"))
    }

    private fun showAlert(activity: FragmentActivity, tag: String?, alertBuilder: Alert.Builder) {
        alertBuilder.show(activity.supportFragmentManager, tag)
    }

    companion object {
        private val KEY_GAME_ID = "game_id"
        private val KEY_CLOSE_ON_RETURN = "close_on_return"

        /**
         * The keys select per-widget content styles from the screen style config, and the prefix
         * names the widget kind they style.
         */
        private val STYLE_TITLE = "label:game_advisor_title"
        private val STYLE_SEPARATOR = "view:game_advisor_separator"
        private val STYLE_HIDE = "button:game_advisor_hide"
        private val STYLE_HIDE_LABEL = "label:game_advisor_hide_label"
        private val STYLE_CLOSE = "button:game_advisor_close"

        /**
         * Arguments survive fragment recreation, which is why the game id and close flag are read
         * from them rather than held in fields.
         */
        fun newInstance(gameId: String, closeOnReturn: Boolean): Fragment {
            val args = Bundle()
            args.putString(KEY_GAME_ID, gameId)
            args.putBoolean(KEY_CLOSE_ON_RETURN, closeOnReturn)
            val fragment: Fragment = GameAdvisorFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
