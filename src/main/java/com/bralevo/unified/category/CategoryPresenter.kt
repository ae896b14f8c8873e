/*
 * Presents one game category and keeps it in step with the user's login status. On each resume it
 * collects the user service's state flow in the lifecycle scope. On the first emission, or
 * whenever the logged-in flag changes, it reloads the category from the game layer, pushes its
 * games and title to the view, and toggles the search box. The games list given to the constructor
 * is treated as the last shown list, so the view is redrawn only when the fresh results differ or
 * on first launch. If the category can no longer be found, the navigator is asked to close the
 * screen.
 */
package com.bralevo.unified.category

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.Category
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class CategoryPresenter(view: CategoryContract.View,
                        navigator: CategoryContract.Navigator?,
                        middleLayer: MiddleLayer,
                        private val categoryId: String,
                        private var games: List<LobbyGameInfo>?,
                        private val lifecycleScope: CoroutineScope,
) : BasePresenterWithGameItem<CategoryContract.View, CategoryContract.Navigator>(view,
                                                                                 navigator,
                                                                                 middleLayer,
                                                                                 "Game Category"),
        CategoryContract.Presenter {

    companion object {
        internal const val LOG_TAG = "CategoryPresenter"
    }

    /**
     * Last user state acted on; it stays null until the first emission, which is how the first
     * launch is told apart from later changes.
     */
    private var mUserState: UserState? = null

    private val userService: UserService = middleLayer.userService

    override fun headerClicked() {
        view.scrollContentUp()
    }

    private fun getGames(category: Category): List<LobbyGameInfo> {
        return middleLayer.gameLayer.getLobbyGames(category)
    }

    internal fun handleUserStateChange() {
        // Inverts whatever the view currently shows rather than reading the new user state, so
        // each call flips search visibility once.
        if (view.isSearchShownInHeader()) {
            view.hideSearch()
        } else {
            view.showSearch()
        }
    }

    internal fun updateCategoryContent(isFirstLaunch: Boolean) {
        val category: Category? = middleLayer.gameLayer.getCategory(categoryId)
        if (category == null) {
            // Requires a navigator whenever the category can disappear; the !! throws if the
            // navigator is null at that point.
            navigator!!.enqueueClosingCurrentScreen()
            return
        }
        val games: List<LobbyGameInfo> = getGames(category)
        // A redraw happens if haveSameElements reports a difference or on first launch; the stored
        // list is replaced only when the view is updated.
        if (!Utils.haveSameElements(games, this.games) || isFirstLaunch) {
            view.showGames(games)
            this.games = games
        }
        view.setHeaderTitle(category.name)
    }

    override fun onResume() {
        super.onResume()
        userService.userStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { userState ->
                // Only react to the first state or to a change of the logged-in status
                if (mUserState == null || mUserState!!.isLoggedIn != userState.isLoggedIn) {
                    // The argument is true only on the first emission, because mUserState is
                    // assigned after both updates run.
                    updateCategoryContent(mUserState == null)
                    handleUserStateChange()
                    mUserState = userState
                }
            }
            .onCompletion { }
            .catch { ex ->
                Logger.e(LOG_TAG, "Something went wrong while observing user state: " + ex.message)
            }
            .launchIn(lifecycleScope)
    }
}
