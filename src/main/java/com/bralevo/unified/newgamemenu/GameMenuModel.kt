/*
 * Builds the in-game menu from the lobby's in-game menu style and forwards the counters, flags and
 * listener from GameMenuCommunicator. For each item-list read, the ordered menu content is
 * filtered by content rules and user state. The first surviving entry is the top section and the
 * second is the middle section. Each section's child keys are resolved to item styles, and those
 * items are then pruned, renamed or extended by the game's GameMenuButtonsConfig. Nothing is
 * cached, so every read recomputes its list from the current communicator state.
 */
package com.bralevo.unified.newgamemenu

import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboards.LeaderboardHelper
import com.bralevo.middle.model.config.GameUiConfig
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemStyle
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.GameMenuButtonsConfig
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.menu.GameMenuCustomButton
import com.bralevo.unified.commons.menu.MenuItemActionListener
import com.bralevo.unified.commons.model.filter.Visibility
import kotlinx.coroutines.flow.Flow

class GameMenuModel(
    private val middleLayer: MiddleLayer,
    private val gameMenuCommunicator: GameMenuCommunicator
) : GameMenuContract.Model {

    /**
     * This reference is captured once at construction, and the getters read it instead of querying
     * the repository again.
     */
    private val gameUiConfig: GameUiConfig = middleLayer.lobbyRepository.gameUiConfig

    /**
     * The `!!` makes construction throw when the menu config has no in-game menu style.
     */
    private val menuStyle: MenuStyle = middleLayer.lobbyRepository.menuConfig.inGameMenuStyle!!

    /**
     * An item with no filter, or with no allowed user state, always passes. A loggedOut item
     * passes only outside real mode, and a loggedIn item passes only in real mode. Any other
     * visibility value passes.
     */
    private val userStateFilter = object : ContentFilter.Predicate<MenuItemWrapperStyle> {
        override fun call(t: MenuItemWrapperStyle): Boolean {
            val filter = t.filter ?: return true
            val allowedUserState = filter.getAllowedUserState() ?: return true

            return when (allowedUserState) {
                Visibility.loggedOut -> {
                    !gameMenuCommunicator.isRealMode
                }
                Visibility.loggedIn -> {
                    gameMenuCommunicator.isRealMode
                }
                else -> {
                    true
                }
            }
        }
    }

    /**
     * Takes entry 0 of the filtered ordered content as the top section. The index access throws if
     * filtering leaves no entries. Custom buttons are never added here. A ServerTime item is kept
     * only when the licensee status bar enables server time.
     */
    override val topMenuItems: List<MenuItemWrapperStyle>
        get() {
            val filteredItems = middleLayer.contentFilter.filterItems(
                menuStyle.menuContent.orderedContent, userStateFilter, false
            )
            val wrapper = filteredItems[0]
            // A section with no child list is treated as having no child keys.
            val filteredKeys = wrapper.submenuChildList ?: emptyList<String>()
            return applySettingsAndCustomButtons(
                menuStyle.getChildStyleList(filteredKeys.toMutableList()),
                gameMenuCommunicator.gameMenuButtonsConfig,
                false,
                middleLayer.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
            )
        }

    /**
     * Same pipeline as the top menu, but it uses entry 1, so at least two entries must survive
     * filtering. Custom buttons are appended here.
     */
    override val middleMenuItems: List<MenuItemWrapperStyle>
        get() {
            val filteredItems = middleLayer.contentFilter.filterItems(
                menuStyle.menuContent.orderedContent, userStateFilter, false
            )
            val wrapper = filteredItems[1]
            val filteredKeys = wrapper.submenuChildList ?: emptyList<String>()
            return applySettingsAndCustomButtons(
                menuStyle.getChildStyleList(filteredKeys.toMutableList()),
                gameMenuCommunicator.gameMenuButtonsConfig,
                true,
                middleLayer.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
            )
        }

    /**
     * These use the filter overload without the user-state predicate. Indexes 0 and 1 pair the
     * styles with the top and middle sections.
     */
    override val topMenuStyle: Style?
        get() = middleLayer.contentFilter.filterItems(menuStyle.menuContent.orderedContent)[0] as Style?

    override val middleMenuStyle: Style?
        get() = middleLayer.contentFilter.filterItems(menuStyle.menuContent.orderedContent)[1] as Style?

    override val footerStyle: Style?
        get() = gameUiConfig.gameMenuFooter

    override val noticeLabelStyle: Style?
        get() = gameUiConfig.getMenuNoticeLabelStyle()

    override val noticeLabelBackgroundStyle: Style?
        get() = gameUiConfig.getMenuNoticeBackground()

    override val freeSpinCount: Int
        get() = gameMenuCommunicator.freeSpinsCount

    override val goldenChipsCount: Int
        get() = gameMenuCommunicator.goldenChipsCount

    /**
     * Returns an empty list when no game is current. Because `&&` binds tighter than `||`, an
     * unjoined leaderboard passes if it is ACTIVE, or if it is NOT_STARTED and under the start
     * window. For example, NOT_STARTED with 600000 ms left passes, with 2400000 ms left fails, and
     * a joined ACTIVE one fails.
     */
    override val leaderboardsAvailable: List<LeaderboardInfo>
        get() {
            val game = middleLayer.gameLayer.gameSwitcher.currentGameInfo
            return game?.let {
                // Not-started leaderboards are offered only within 30 minutes of their start
                leaderboardsHelper.getLeaderboardsByGameId(it.id).filter { leaderboard ->
                    !leaderboard.joined && (leaderboard.status == LeaderboardInfo.Status.ACTIVE
                            || leaderboard.status == LeaderboardInfo.Status.NOT_STARTED
                            && leaderboard.millisecondsTillLeaderboardStart < 1800000L)
                }
            } ?: emptyList()
        }

    override val leaderboardsHelper: LeaderboardHelper
        get() = middleLayer.leaderboardHelper

    override fun gameMenuFooterEnabled() = gameMenuCommunicator.gameMenuFooterEnabled()

    override val isServerTimeEnabled: Boolean
        get() = gameMenuCommunicator.isServerTimeEnabled

    /**
     * These are declared without override because the Model interface has no such members. They
     * are visible only through the concrete type.
     */
    val isSoundEnabled: Boolean
        get() = gameMenuCommunicator.isSoundEnabled

    val isLeftHandMode: Boolean
        get() = gameMenuCommunicator.isLeftHandMode

    override fun hasMoneyToBring() = gameMenuCommunicator.hasMoneyToBring()

    override val updateSubject: Flow<String>
        get() = gameMenuCommunicator.updateMenuButtonsVisibilityFlow

    override val listener: MenuItemActionListener
        get() = gameMenuCommunicator.menuItemActionListener

    /**
     * With no button config, the items are returned as given, or an empty list if they are null.
     * Otherwise a null item list throws at the `!!`. Each item is kept, dropped or renamed by the
     * rules below, in input order. Custom buttons, when allowed, are then appended after all
     * default items.
     */
    private fun applySettingsAndCustomButtons(
        menuItems: List<MenuItemWrapperStyle>?,
        gameMenuButtonsConfig: GameMenuButtonsConfig?,
        allowCustomButtons: Boolean = true,
        allowServerTime: Boolean = false
    ): List<MenuItemWrapperStyle> {

        if (gameMenuButtonsConfig == null) {
            return menuItems ?: ArrayList()
        }

        val modifiedItems = ArrayList<MenuItemWrapperStyle>()

        menuItems!!.forEach { item ->
            when {
                item.action == null -> { //always add items with no action
                    modifiedItems.add(item)
                }
                (item.forbiddenId != null && gameMenuButtonsConfig.forbiddenButtons.contains(item.forbiddenId!!)) -> {
                    //eliminate forbidden items
                }
                else -> when (item.action_2) { //switch button options by action
                    // Each visibility flag gates only its own action. Ignoring the no-action and
                    // forbidden rules above, an OpenGameStatistic item is dropped exactly when
                    // isShowStatistics is false.
                    Action.OpenGameSettings -> if (gameMenuButtonsConfig.isShowSettings) modifiedItems.add(item)
                    Action.OpenGameStatistic -> if (gameMenuButtonsConfig.isShowStatistics) modifiedItems.add(item)
                    Action.OpenGameTutorial -> if (gameMenuButtonsConfig.isShowTutorial) modifiedItems.add(item)
                    Action.GameTourNextGame -> if (gameMenuButtonsConfig.isShowGameTour) modifiedItems.add(item)
                    Action.FreeSpinBonus -> if (gameMenuButtonsConfig.isShowFreeSpins) modifiedItems.add(item)
                    Action.GoldenChip -> if (gameMenuButtonsConfig.isShowGoldenChips) modifiedItems.add(item)
                    Action.LeftRightHand -> if (gameMenuButtonsConfig.isLeftRightHandSupported) modifiedItems.add(item)
                    Action.BonusMoney -> if (gameMenuButtonsConfig.isShowBonusMoney) modifiedItems.add(item)
                    Action.RealMoney -> if (gameMenuButtonsConfig.isShowRealMoney) modifiedItems.add(item)
                    Action.Help -> if (gameMenuButtonsConfig.isShowHelp) modifiedItems.add(item)
                    Action.GameAdviser -> if (gameMenuButtonsConfig.isShowGameAdvisor) modifiedItems.add(item)
                    // Server time is decided by the caller's flag, not by the button config.
                    Action.ServerTime -> if (allowServerTime) modifiedItems.add(item)
                    Action.Paytable -> {
                        // A Paytable item is always kept. A non-empty caption is looked up through
                        // I18N and overwrites the item's text in place.
                        if (!TextUtils.isEmpty(gameMenuButtonsConfig.paytableCaption)) {
                            item.text = I18N.get(gameMenuButtonsConfig.paytableCaption)
                        }
                        modifiedItems.add(item)
                    }
                    else -> {
                        // Actions without a rule here are kept unchanged.
                        modifiedItems.add(item)
                    }
                }
            }
        }

        //apply custom buttons
        if (allowCustomButtons) {
            //todo: позиция кнопок
            gameMenuButtonsConfig.customButtons.forEach {
                // The style is built before the id check, even when it ends up skipped.
                val menuItemStyle = customGameButtonToMenuItemStyle(it)
                // Checks the items kept so far, so a default button removed by the config lets the
                // custom one be added.
                when (it.idForMessengerAction) {
                    "user_button_settings" -> {
                        //Skip custom button "Game settings" if the menu already has the default button
                        if (!hasStyle(Action.OpenGameSettings, modifiedItems)) {
                            // Unlike statistics and tutorial, a settings custom button never
                            // renames the default settings button.
                            modifiedItems.add(menuItemStyle)
                        }
                    }
                    "user_button_statistic" -> {
                        //Skip custom button "Game statistics" if the menu already has the default button
                        if (!hasStyle(Action.OpenGameStatistic, modifiedItems)) {
                            modifiedItems.add(menuItemStyle)
                        }
                        //Apply custom button's title to default button instead
                        updateName(Action.OpenGameStatistic, menuItemStyle, modifiedItems)
                    }
                    "user_button_tutorial" -> {
                        //Skip custom button "Game tutorial" if the menu already has the default button
                        if (!hasStyle(Action.OpenGameTutorial, modifiedItems)) {
                            modifiedItems.add(menuItemStyle)
                        }
                        //Apply custom button's title to default button instead
                        updateName(Action.OpenGameTutorial, menuItemStyle, modifiedItems)
                    }
                    else -> {
                        // Unrecognised ids are appended unconditionally, so two custom buttons
                        // sharing an id both appear.
                        modifiedItems.add(menuItemStyle)
                    }
                }
            }
        }

        // Default items come first, followed by custom buttons in config order.
        return modifiedItems
    }

    /**
     * The caption fills both the button text and the name; updateName later copies the name into
     * matching default buttons. The action is always GameAction, so hasStyle and updateName never
     * match these items for settings, statistics or tutorial.
     */
    private fun customGameButtonToMenuItemStyle(customButton: GameMenuCustomButton): MenuItemWrapperStyle {
        val menuItemStyle = MenuItemWrapperStyle()
        menuItemStyle.button = MenuItemStyle()
        menuItemStyle.button!!.text = customButton.getCaption()
        menuItemStyle.name = customButton.getCaption()
        menuItemStyle.setAction(Action.GameAction)
        menuItemStyle.id = customButton.idForMessengerAction
        menuItemStyle.type = "button"
        menuItemStyle.buttonImage = customButton.getImageForState(GameMenuCustomButton.ButtonState.ENABLED)
        menuItemStyle.buttonImagePressed = customButton.getImageForState(GameMenuCustomButton.ButtonState.PRESSED)
        menuItemStyle.buttonImageDisabled = customButton.getImageForState(GameMenuCustomButton.ButtonState.DISABLED)
        menuItemStyle.buttonImageDefault = customButton.getDefaultImage()
        return menuItemStyle
    }

    /**
     * Linear scan that stops at the first item whose action_2 matches. A null list throws at the
     * `!!`.
     */
    private fun hasStyle(action: Action, menuItems: List<MenuItemWrapperStyle>?): Boolean {
        menuItems!!.forEach {
            if (it.action_2 == action) {
                return true
            }
        }
        return false
    }

    /**
     * Renames every matching item, not just the first one. Items without a button are skipped by
     * the safe call. For example, a "Stats" custom button turns a kept default statistics button's
     * text into "Stats".
     */
    private fun updateName(action: Action, itemStyle: MenuItemWrapperStyle, allMenuItems: ArrayList<MenuItemWrapperStyle>) {
        allMenuItems.forEach {
            if (it.action_2 == action) {
                it.button?.text = itemStyle.name
            }
        }
    }
}
