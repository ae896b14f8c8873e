/*
 * Defines the MVP contract for the in-game menu. The View draws a top and a middle list of menu
 * items, a footer and the menu styles. The Presenter gets the view-created, start and stop
 * callbacks. The Model supplies the items, styles, counters, leaderboards and an update stream.
 * The View is also handed an ItemsStateProvider, which carries counters and flags that menu items
 * can depend on.
 */
package com.bralevo.unified.newgamemenu

import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.leaderboards.LeaderboardHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.menu.MenuItemActionListener
import kotlinx.coroutines.flow.Flow

interface GameMenuContract {

    interface View {

        fun adjustAppearance()

        fun showTopMenu(topItems: List<MenuItemWrapperStyle>)

        fun showMiddleMenu(middleItems: List<MenuItemWrapperStyle>)

        fun showFooter(footerStyle: Style?)

        /**
         * The provider is set separately from the item lists, so the View can read current
         * counters and flags whenever it binds items, not only when the lists are pushed.
         */
        fun setMenuItemsStateProvider(provider: ItemsStateProvider)

        fun applyMenuStyle(
            topMenuStyle: Style?,
            middleMenuStyle: Style?,
            noticeLabelStyle: Style?,
            noticeLabelBackgroundStyle: Style?
        )
    }

    interface Presenter {

        fun onViewCreated()

        fun onStart()

        fun onStop()
    }

    interface Model {

        val topMenuItems: List<MenuItemWrapperStyle>

        val middleMenuItems: List<MenuItemWrapperStyle>

        val topMenuStyle: Style?

        val middleMenuStyle: Style?

        val footerStyle: Style?

        val noticeLabelStyle: Style?

        val noticeLabelBackgroundStyle: Style?

        fun gameMenuFooterEnabled(): Boolean

        val freeSpinCount: Int

        val goldenChipsCount: Int

        val isServerTimeEnabled: Boolean

        val listener: MenuItemActionListener

        fun hasMoneyToBring(): Boolean

        /**
         * In GameMenuModel this is the communicator's button-visibility update flow, so each
         * emission tells a collector to read the item lists again.
         */
        val updateSubject: Flow<String>

        val leaderboardsAvailable: List<LeaderboardInfo>

        val leaderboardsHelper: LeaderboardHelper
    }

    interface ItemsStateProvider {
        val freeSpinsCount: Int
        val goldenChipsCount: Int
        val isServerTimeEnabled: Boolean
        val isSoundEnabled: Boolean
        val isLeftHandMode: Boolean
        val leaderboardsAvailable: List<LeaderboardInfo>

        fun hasMoneyToBring(): Boolean
    }
}
