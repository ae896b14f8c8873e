/*
 * Builds a game menu by reading styles, item lists and live state from the model, filtering the
 * items and passing them to the view. When the view is created, the presenter gives it a state
 * provider that reads from the model and renders the menu once. onStart then re-renders on each
 * emission of the model's update flow in the UI scope until onStop cancels it. Clicks on toggle
 * items send the opposite of the current state to the model's listener, and other items are sent
 * on as plain clicks.
 */
package com.bralevo.unified.newgamemenu

import com.bralevo.middle.leaderboard.ILeaderboardHelper
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GameMenuPresenter(val view: GameMenuContract.View, val model: GameMenuModel, private val uiScope: CoroutineScope) :
    GameMenuContract.Presenter {

    /**
     * Holds the collection started by onStart so that onStop can cancel it.
     */
    private var job: Job? = null

    /**
     * Each getter reads the model when accessed, so the view gets current values rather than a
     * snapshot.
     */
    private val itemStateProvider = object : GameMenuContract.ItemsStateProvider {
        override val freeSpinsCount: Int
            get() = model.freeSpinCount

        override val goldenChipsCount: Int
            get() = model.goldenChipsCount

        override fun hasMoneyToBring(): Boolean {
            return model.hasMoneyToBring()
        }

        override val isLeftHandMode: Boolean
            get() = model.isLeftHandMode

        override val isServerTimeEnabled: Boolean
            get() = model.isServerTimeEnabled

        override val isSoundEnabled: Boolean
            get() = model.isSoundEnabled

        override val leaderboardsAvailable: List<LeaderboardInfo>
            get() = model.leaderboardsAvailable
    }

    fun updateMenu() {
        view.applyMenuStyle(
            model.topMenuStyle,
            model.middleMenuStyle,
            model.noticeLabelStyle,
            model.noticeLabelBackgroundStyle
        )
        // Reward items are kept only when their count is positive; a free-spin item with
        // freeSpinsCount 0 is dropped.
        view.showTopMenu(model.topMenuItems.filter {
            when (it.action_2) {
                Action.FreeSpinBonus -> itemStateProvider.freeSpinsCount > 0
                Action.GoldenChip -> itemStateProvider.goldenChipsCount > 0
                // The leaderboard discovery link is only shown when the leaderboard feature is enabled
                Action.OpenUrl ->
                    if (it.actionData?.url.equals(ILeaderboardHelper.discoveryCode)) {
                        model.leaderboardsHelper.isFeatureEnabled
                    } else {
                        true
                    }
                else -> true
            }
        })
        view.showMiddleMenu(model.middleMenuItems.filter {
            when (it.action_2) {
                // The bring-money item appears only when the model reports money to bring.
                Action.BringMoney -> itemStateProvider.hasMoneyToBring()
                else -> {
                    true
                }
            }
        })
        if (model.gameMenuFooterEnabled()) {
            view.showFooter(model.footerStyle)
        }
        // Runs after all menus and the optional footer are set.
        view.adjustAppearance()
    }

    fun onMenuItemClicked(item: MenuItemWrapperStyle?) {
        // Switch events carry an empty id and no name or data, and isSwitchOn is the requested new
        // state.
        fun itemSwitch(action: Action, state: Boolean) {
            model.listener.onItemSwitch(
                action = action,
                id = "",
                name = null,
                data = null,
                isSwitchOn = state
            )
        }
        when (item?.action_2) {
            // Sends the inverse of the current value, so with sound enabled this sends false.
            Action.Sounds -> itemSwitch(item.action_2!!, !itemStateProvider.isSoundEnabled)

            Action.LeftRightHand -> itemSwitch(item.action_2!!, !itemStateProvider.isLeftHandMode)

            Action.ServerTime -> itemSwitch(item.action_2!!, !itemStateProvider.isServerTimeEnabled)

            else -> {
                // Items without an id, and a null item, cause no callback.
                item?.id?.let {
                    model.listener.onItemClick(
                        action = item.action_2!!,
                        id = it,
                        name = I18N.get(item.name),
                        data = item.menuItemWrapperActionData
                    )
                }
            }
        }
    }

    override fun onStart() {
        // flowOn moves only upstream emission to IO, while updateMenu in onEach runs on uiScope;
        // catch logs errors from either and the collection then ends.
        job = model.updateSubject
            .flowOn(Dispatchers.IO)
            .onEach { updateMenu() }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    override fun onStop() {
        job?.cancelSafely()
    }

    override fun onViewCreated() {
        // The provider is set before the first render.
        view.setMenuItemsStateProvider(itemStateProvider)
        updateMenu()
    }
}
