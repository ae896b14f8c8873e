/*
 * Drives a game-advisor screen for one game id. It builds a GameAdvisorModel off the main thread,
 * or takes it back from the saved-state Bundle, and hands it to the view as tabs and content. Tab
 * and sub-tab callbacks change selection flags inside that shared model, then ask the view to
 * redraw from its root item list. Most callbacks dereference the model with !!, so they depend on
 * it having been set first. The hide-temporarily flag is kept in Settings and read again on each
 * resume.
 */
package com.bralevo.unified.gameadvisor

import android.os.Bundle

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.gameadvisor.GameAdvisorManager
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.gameadvisor.GameAdvisorModel.Item
import com.bralevo.unified.gameadvisor.GameAdvisorModel.TabsItem
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameAdvisorPresenter(
        view: GameAdvisorContract.View,
        navigator: GameAdvisorContract.Navigator,
        middleLayer: MiddleLayer,
        private val gameId: String,
        savedInstanceState: Bundle?,
        private val uiScope: CoroutineScope
) : GameAdvisorContract.Presenter(view, navigator, middleLayer) {

    private val lobbyRepository: LobbyRepository = middleLayer.lobbyRepository
    private val settings: Settings = middleLayer.settings
    private val gameAdvisorManager: GameAdvisorManager = middleLayer.gameAdvisorManager
    /**
     * Null until it is restored from the Bundle or loaded in onStart. Tab callbacks change its
     * selection state in place.
     */
    private var model: GameAdvisorModel? = null

    init {
        savedInstanceState?.apply {
            // Takes back a model written by onSaveInstanceState, so onStart can show it without
            // loading again.
            model = getParcelable(KEY_MODEL)
        }
    }

    companion object {
        private const val KEY_MODEL = "model"
    }

    private fun initializeView() {
        view.hideTabsLayout(true)
        view.setupTabs(model!!.similarGamesItem)
    }

    override fun onClose() {
        navigator!!.goToLobby()
    }

    override fun onHideTemporarily(hide: Boolean) {
        settings.isGameAdvisorTemporaryHidden = hide
    }

    override fun onResume() {
        super.onResume()
        view.checkHideTemporarily(settings.isGameAdvisorTemporaryHidden)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.apply {
            putParcelable(KEY_MODEL, model)
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads only when no model exists. A model that was restored is shown straight away.
        if (this.model == null) {
            uiScope.launch {
                try {
                    // The data is fetched and the model built on the IO dispatcher. The result is
                    // assigned back in uiScope, so initializeView runs only after the model is
                    // set.
                    model = withContext(Dispatchers.IO + Job()) {
                        GameAdvisorModel.create(lobbyRepository, gameId, gameAdvisorManager.getGameAdvisorData(gameId, true))
                    }
                    initializeView()
                } catch (e: Throwable) {
                    // Cancellation is reported with the name of the calling class as message
                    val error = if (e is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                    // A failure leaves the model null, so the next onStart tries the load again.
                    // An exception with no message shows an empty string.
                    view.showError(error.message.orEmpty())
                }
            }
        } else {
            initializeView()
        }
    }

    override fun onSubTabClicked(tabsItem: TabsItem?, subItem: Item?) {
        // A null tabsItem skips the state change, but the content is still refreshed.
        tabsItem?.isSelected = true
        tabsItem?.activeSubItem = subItem
        view.refreshContent(model!!.rootItemList)
    }

    override fun onTabReselected(position: Int) {
        model!!.apply {
            // Only items of the tabs type react to reselection; any other item causes no redraw.
            // For example, reselecting a tab with an active sub-item clears it and marks that
            // sub-item selected. Reselecting again makes a selected sub-item active.
            this.rootItemList[position].takeIf { it.itemType == GameAdvisorModel.ITEM_TYPE_TABS }?.apply {
                (this as TabsItem).apply {
                    val activeSubItem = this.activeSubItem
                    if (activeSubItem != null) {
                        this.activeSubItem = null
                        activeSubItem.isSelected = true
                    } else {
                        // When several sub-items are selected, the last one in the list becomes
                        // active.
                        for (subItem in this.subItemList) {
                            if (subItem.isSelected) {
                                this.activeSubItem = subItem
                            }
                        }
                    }
                }
                view.refreshContent(model!!.rootItemList)
            }
        }
    }

    override fun onTabSelected(position: Int) {
        model!!.apply {
            // Every flag is cleared first, so only the item at position stays selected. The
            // position must be a valid index in rootItemList.
            for (item in this.rootItemList) item.isSelected = false
            this.rootItemList[position].isSelected = true
            view.setCurrentContentItem(position)
        }
    }

    override fun onTabUnselected(position: Int) {}

    override fun gameItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView?) {
        super.gameItemClicked(gameInfo, view)
        // Sends the same analytics event as the overload below, filled in with the clicked game's
        // id.
        middleLayer.analytics.sendEvent(Events.just("game_start_game_advisor").withPlaceholder("{gameId}", gameInfo.id))
    }

    override fun gameItemClicked(gameInfo: LobbyGameInfo) {
        super.gameItemClicked(gameInfo)
        middleLayer.analytics.sendEvent(Events.just("game_start_game_advisor").withPlaceholder("{gameId}", gameInfo.id))
    }
}
