/*
 * Builds and runs a menu in a navigation drawer that opens from the start edge. At construction it
 * merges shared side-navigation styles into the lobby menu style, then builds one MenuItemView per
 * non-iOS item into the items container. An item is shown only if two sources agree: its id must
 * be in the latest set emitted by the filter flow started in onResume, and its action must not be
 * in the list of actions hidden through hideItemByAction. Clicks go through an internal listener
 * that clears the selection and then calls the current MenuItemListener, which
 * setItemActionListener builds from a MenuItemActionListener. saveState and restoreState carry
 * visible ids, the selected action and hidden actions across a Bundle; restoreState relies on the
 * views that the init block builds.
 */
package com.bralevo.unified.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.drawerlayout.widget.DrawerLayout
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemOs
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.Menu
import com.bralevo.unified.commons.menu.MenuItemActionListener
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Every drawer call here targets Gravity.START, so enabling, showing and hiding all act on the
 * same edge.
 */
@SuppressLint("RtlHardcoded")
class LobbyMenu(
    drawerLayout: DrawerLayout,
    @IdRes containerId: Int,
    @IdRes itemContainerId: Int,
    analytics: Analytics,
    repository: Repository,
    contentFilter: ContentFilter,
    menuItemBuilder: MenuItemBuilder,
    hasTopSpaceView: Boolean,
    menuFilters: MenuFilters,
    uiScope: CoroutineScope
) : Menu {

    private val drawerLayout: DrawerLayout
    private val menuStyle: MenuStyle
    /**
     * Null when no item is selected; only setSelectedScreenAction sets it, and any item click
     * clears it.
     */
    private var lastSelectedAction: Action? = null
    /**
     * Holds item ids, not actions, from the last filter result or restored state;
     * updateItemsVisibility replaces it wholesale.
     */
    private val visibleItems: HashSet<String>
    private val menuItemViewList: ArrayList<MenuItemView>
    /**
     * Keyed by menu item id and rebuilt together with menuItemViewList in buildMenu; restoreState
     * looks views up here.
     */
    private val menuItemViewMap: HashMap<String, MenuItemView>
    /**
     * Actions hidden on request; this list overrides visibleItems, so a hidden action stays GONE
     * even when the filter allows its id.
     */
    private val hiddenItems: ArrayList<Action>
    private val analytics: Analytics
    private var listener: MenuItemListener? = null
    /**
     * The full ordered content; onResume passes it to menuFilters on every resume.
     */
    var allMenuItems: Collection<MenuItemWrapperStyle>
    private val contentFilter: ContentFilter
    private val menuItemBuilder: MenuItemBuilder
    private val menuContainer: View
    private val itemsContainer: ViewGroup
    private val hasTopSpaceView: Boolean
    private val menuFilters: MenuFilters
    private val uiScope: CoroutineScope
    /**
     * Collection job of the current filter flow; null while paused.
     */
    private var filterJob: Job? = null

    init {
        this.drawerLayout = drawerLayout
        this.analytics = analytics
        this.contentFilter = contentFilter
        this.menuItemBuilder = menuItemBuilder
        this.hasTopSpaceView = hasTopSpaceView
        this.menuFilters = menuFilters
        this.uiScope = uiScope
        // Both the lobby menu style and the shared side-navigation style are asserted non-null, so
        // construction throws if either is absent.
        menuStyle = repository.menuConfig.lobbyMenuStyle!!
        visibleItems = HashSet()
        menuItemViewList = ArrayList()
        menuItemViewMap = HashMap()
        hiddenItems = ArrayList()
        // Runs before buildMenu so each item wrapper already carries the shared button or divider
        // style when its view is built.
        applyCommonStyle(repository.menuConfig.lobbyMenuStyle!!, repository.commonStyles.requireConfigStyle(ANDROID_SIDE_NAVIGATION_BAR)!!)
        allMenuItems = menuStyle.menuContent.orderedContent
        menuContainer = drawerLayout.findViewById(containerId)
        itemsContainer = drawerLayout.findViewById(itemContainerId)
        buildMenu(ArrayList(allMenuItems))
    }

    private fun applyCommonStyle(menuStyle: MenuStyle, commonStyle: Style) {
        commonStyle.content[BUTTON_ACTION_SIDE_NAVIGATION_BAR]?.let {
            menuStyle.addContentStyle(BUTTON_ACTION_SIDE_NAVIGATION_BAR, it)
        }
        commonStyle.content[BACKGROUND_DIVIDER_SIDE_NAVIGATION_BAR]?.let {
            menuStyle.addContentStyle(BACKGROUND_DIVIDER_SIDE_NAVIGATION_BAR, it)
        }
        // Keeps the menu's own background colour when the shared style has no background entry.
        menuStyle.backgroundColor = commonStyle.content[BACKGROUND_SIDE_NAVIGATION_BAR]?.backgroundColor ?: menuStyle.backgroundColor
        menuStyle.menuContent.values.filterNotNull().forEach { menuItemWrapperStyle ->
            val contentStyle = menuStyle.getContentStyle(BUTTON_ACTION_SIDE_NAVIGATION_BAR)
            val modifyDivider = menuStyle.getContentStyle(BACKGROUND_DIVIDER_SIDE_NAVIGATION_BAR)
            // The separator item takes the divider style and every other item takes the button
            // style; both lookups are asserted, so a missing style throws as soon as an item of
            // that kind is reached.
            if (menuItemWrapperStyle.id == MENU_APP_ELEMENT_MENU_SEPARATOR_IMAGE) {
                menuItemWrapperStyle.applySharedConfigStyle(modifyDivider!!)
            } else {
                menuItemWrapperStyle.applySharedConfigStyle(contentStyle!!)
            }
        }
    }


    private fun buildMenu(menuItemStyleList: List<MenuItemWrapperStyle>) {
        menuItemViewList.clear()
        menuItemViewMap.clear()
        StyleHelper.applyBackground(menuContainer, menuStyle)
        val context = itemsContainer.context
        if (hasTopSpaceView) {
            // Spacer with the status bar height above the menu items
            val view = View(context)
            // The spacer copies the first item's styling when that item has its own background
            // colour, so the strip under the status bar matches the top item; otherwise it uses
            // the menu background.
            if (menuItemStyleList.isNotEmpty() && menuItemStyleList[0].backgroundColor != null) {
                StyleHelper.applyMenuItemProperties(view, null, menuItemStyleList[0], menuStyle)
            } else {
                StyleHelper.applyBackground(view, menuStyle)
            }
            itemsContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getStatusBarHeight(context.resources))
        }

        for (style in menuItemStyleList) {

            // Only items marked for iOS are skipped; any other os value, null included, is built.
            if (style.os != MenuItemOs.ios) {
                var view: MenuItemView? = null
                // A builder failure is logged and that item is left out, so one bad entry does not
                // stop the rest of the menu.
                try {
                    view = menuItemBuilder.buildItemView(context, itemsContainer, style, menuStyle)
                } catch (e: Exception) {
                    Logger.e(e)
                }
                if (view != null) {
                    itemsContainer.addView(view.itemView)
                    menuItemViewList.add(view)
                    StyleHelper.applyDescription(view.itemView, I18N.get(style.contentDescription))
                    // If two items share an id, the later view replaces the earlier one in the
                    // map, while both stay in the list.
                    this.menuItemViewMap[view.menuItemStyle.id!!] = view
                    view.setMenuItemListener(object  : MenuItemListener {
                        override fun onClick(menuItemStyle: MenuItemWrapperStyle) {
                            // Order on click: close the drawer if requested, deselect every item,
                            // notify the listener, then clear the stored selection.
                            if (menuItemStyle.isHideMenuOnClick) hide()
                            for (@SuppressLint("CustomViewStyleable") menuItemView in menuItemViewList) {
                                menuItemView.setSelected(false)
                            }
                            if (listener != null) {
                                listener!!.onClick(menuItemStyle)
                            }
                            this@LobbyMenu.lastSelectedAction = null
                        }

                        override fun onSwitch(menuItemStyle: MenuItemWrapperStyle, isSwitchOn: Boolean) {
                            if (listener != null) {
                                listener!!.onSwitch(menuItemStyle, isSwitchOn)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun findItemByAction(action: Action): MenuItemView? {
        for (view in menuItemViewList) {
            // Matches by reference identity and returns the first view with that action.
            if (view.menuItemStyle.action_2 != null && view.menuItemStyle.action_2 === action) {
                return view
            }
        }
        return null
    }

    /**
     * Example: the filter emits id "home" but Action.Home is in hiddenItems, so that view becomes
     * GONE; an item whose id is absent is GONE whatever its action.
     */
    fun updateItemsVisibility(menuItemStyles: List<MenuItemWrapperStyle>) {
        visibleItems.clear()
        for (style in menuItemStyles) {
            visibleItems.add(style.id!!)
        }
        for (view in menuItemViewList) {
            val contains = visibleItems.contains(view.menuItemStyle.id)
            val visible = contains && !hiddenItems.contains(view.menuItemStyle.action_2)
            view.itemView.visibility = if (visible) View.VISIBLE else View.GONE
            view.onVisibilityChanged(visible)
        }
    }

    /**
     * Never null: Action.None stands in when nothing is selected.
     */
    val selectedScreenAction: Action?
        get() = lastSelectedAction ?: Action.None

    override fun hide() {
        drawerLayout.closeDrawer(Gravity.START)
    }

    override fun hideItemByAction(action: Action) {
        for (view in menuItemViewList) {
            if (action === view.menuItemStyle.action_2) {
                // Hiding the selected item also drops the selection, so a hidden screen is not
                // left highlighted or saved as selected.
                if (lastSelectedAction != null && lastSelectedAction == action) {
                    setSelectedScreenAction(null)
                }
                view.itemView.visibility = View.GONE
            }
        }
        // The action is recorded even if no view carries it, so saveState persists it and later
        // updates keep it hidden.
        if (!hiddenItems.contains(action)) {
            hiddenItems.add(action)
        }
    }

    /**
     * Only LOCK_MODE_LOCKED_CLOSED counts as disabled; any other lock mode reads as enabled.
     */
    override var isEnabled: Boolean
        get() = drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        set(enabled) {
            drawerLayout.setDrawerLockMode(if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
        }

    override val isShown: Boolean
        get() = drawerLayout.isDrawerOpen(Gravity.START)

    /**
     * After cancelling, the last applied visibility stays until the next resume.
     */
    override fun onPause() {
        filterJob?.cancel()
        filterJob = null
    }

    override fun onResume() {
        // The filter flow runs on the IO dispatcher while visibility updates run in uiScope; each
        // resume starts a new collection, replacing any earlier one, and onPause cancels it.
        filterJob?.cancel()
        // flatMapConcat runs contentFilter on each list from menuFilters in turn, waiting for each
        // inner flow to finish before starting the next; null results are dropped.
        val idsFlow = menuFilters.filterMenuItems(allMenuItems)

        val contentIds = idsFlow
            .flatMapConcat { menuItems ->
                contentFilter.filter(menuItems)
            }.filterNotNull()

        // flowOn moves only the upstream filtering to IO, while onEach updates views in uiScope's
        // context; catch logs an error and ends this collection until the next onResume.
        filterJob = contentIds.flowOn(Dispatchers.IO)
            .onEach { menuItems ->
                updateItemsVisibility(menuItems)
            }
            .onCompletion {

            }
            .catch { throwable ->
                Logger.e(throwable)
            }
            .launchIn(uiScope)
    }

    /**
     * Steps in order: hide every item, show the saved ids, restore the selection, then reapply
     * hidden actions last so they override the saved visibility.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            visibleItems.clear()
            val menuActions = it.getStringArrayList(MENU_VISIBLE_ITEM_ACTIONS)
            for (view in menuItemViewList) {
                view.itemView.visibility = View.GONE
            }
            if (menuActions != null && menuActions.isNotEmpty()) {
                for (action in menuActions) {
                    val view = menuItemViewMap[action]
                    if (view != null) {
                        view.itemView.visibility = View.VISIBLE
                        visibleItems.add(view.menuItemStyle.id!!)
                    }
                }
            }
            val selectedAction = it.getString(MENU_LAST_SELECTED_ACTION)
            if (selectedAction != null) {
                // Action.valueOf throws if the saved name matches no Action constant.
                setSelectedScreenAction(Action.valueOf(selectedAction))
            } else {
                for (view in menuItemViewList) {
                    view.setSelected(false)
                }
            }
            val hiddenItemsActions = it.getStringArrayList(MENU_HIDDEN_ITEM_ACTIONS)
            if (hiddenItemsActions != null && hiddenItemsActions.isNotEmpty()) {
                for (action in hiddenItemsActions) {
                    hideItemByAction(Action.valueOf(action))
                }
            }
        }
    }

    fun saveState(out: Bundle) {
        // An empty set writes no key; restoreState then reads null and leaves every item GONE.
        if (visibleItems.isNotEmpty()) {
            val menuActions = ArrayList<String>()
            for (s in visibleItems) {
                menuActions.add(s)
            }
            out.putStringArrayList(MENU_VISIBLE_ITEM_ACTIONS, menuActions)
        }
        if (lastSelectedAction != null) {
            out.putString(MENU_LAST_SELECTED_ACTION, lastSelectedAction!!.name)
        }
        if (hiddenItems.isNotEmpty()) {
            val menuActions = ArrayList<String>()
            for (action in hiddenItems) {
                // Names are deduplicated so each hidden action is written once.
                if (action != null && !menuActions.contains(action.name)) {
                    menuActions.add(action.name)
                }
            }
            out.putStringArrayList(MENU_HIDDEN_ITEM_ACTIONS, menuActions)
        }
    }

    /**
     * Items without action_2 raise no callback; a missing name is passed to I18N.get as an empty
     * string.
     */
    override fun setItemActionListener(listener: MenuItemActionListener?) {
        if (listener != null) {
            setListener(object : MenuItemListener {
                override fun onClick(menuItemStyle: MenuItemWrapperStyle) {
                    menuItemStyle.action_2?.let { listener.onItemClick(it,
                        menuItemStyle.id,
                        I18N.get(menuItemStyle.name ?: ""),
                        menuItemStyle.menuItemWrapperActionData)
                    }
                }

                override fun onSwitch(menuItemStyle: MenuItemWrapperStyle, isSwitchOn: Boolean) {
                    menuItemStyle.action_2?.let { listener.onItemSwitch(it,
                        menuItemStyle.id,
                        I18N.get(menuItemStyle.name ?: ""),
                        menuItemStyle.menuItemWrapperActionData,
                        isSwitchOn)
                    }
                }
            })
        } else {
            setListener(null)
        }
    }

    fun setListener(listener: MenuItemListener?) {
        this.listener = listener
    }

    /**
     * This form forwards clicks only; switch changes are ignored.
     */
    fun setListener(menuItemStyleCallback: (MenuItemWrapperStyle) -> Unit) {
        setListener(object : MenuItemListener {
            override fun onClick(menuItemStyle: MenuItemWrapperStyle) {
                menuItemStyleCallback(menuItemStyle)
            }

            override fun onSwitch(menuItemStyle: MenuItemWrapperStyle, isSwitchOn: Boolean) {

            }
        })
    }

    /**
     * Every call deselects all items first. If the action is null or not in
     * ACTIONS_TO_BE_SELECTED, nothing stays selected and lastSelectedAction ends null; every view
     * with a matching action is selected.
     */
    fun setSelectedScreenAction(action: Action?) {
        lastSelectedAction = null
        for (view in menuItemViewList) {
            view.setSelected(false)
            val itemStyle = view.menuItemStyle
            if (itemStyle.action_2 == action && ACTIONS_TO_BE_SELECTED.contains(itemStyle.action_2)) {
                view.setSelected(true)
                lastSelectedAction = action
            }
        }
    }


    override fun show() {
        // The event is sent before opening, even if the drawer is already open.
        analytics.sendEvent(Events.just("menu_open_lobby"))
        drawerLayout.openDrawer(Gravity.START)
    }

    /**
     * Removes every matching entry from hiddenItems; the item becomes visible only if its id is
     * still in visibleItems.
     */
    override fun showItemByAction(action: Action) {
        val iterator = hiddenItems.iterator()
        while (iterator.hasNext()) {
            if (action === iterator.next()) {
                val menuItem = findItemByAction(action)
                if (menuItem != null) {
                    val contains = visibleItems.contains(menuItem.menuItemStyle.id)
                    menuItem.itemView.visibility = if (contains) View.VISIBLE else View.GONE
                    menuItem.onVisibilityChanged(contains)
                }
                iterator.remove()
            }
        }
    }

    companion object {
        const val BUTTON_ACTION_SIDE_NAVIGATION_BAR = "button_action:side_navigation_bar"
        const val BACKGROUND_DIVIDER_SIDE_NAVIGATION_BAR = "view:background_divider_side_navigation_bar"
        const val BACKGROUND_SIDE_NAVIGATION_BAR = "view:background_side_navigation_bar"
        private const val MENU_APP_ELEMENT_MENU_SEPARATOR_IMAGE = "menu_app_element:menu_separator_image"
        /**
         * Only these actions can become the selected screen in setSelectedScreenAction.
         */
        private val ACTIONS_TO_BE_SELECTED = listOf(Action.Home,
            Action.OpenBingoLobby,
            Action.OpenSportsWrapper,
            Action.OpenMyGames,
            Action.OpenMyGames,
            Action.OpenAccount,
            Action.OpenPromotions,
            Action.OpenCashier)
        /**
         * Bundle keys shared by saveState and restoreState; the visible-items key stores item ids.
         */
        private const val MENU_LAST_SELECTED_ACTION = "menu.lastSelectedAction"
        private const val MENU_HIDDEN_ITEM_ACTIONS = "menu.hiddenItemActions"
        private const val MENU_VISIBLE_ITEM_ACTIONS = "menu.visibleItemActions"

        const val ANDROID_SIDE_NAVIGATION_BAR = "menu_style:android_side_navigation_bar"
    }
}
