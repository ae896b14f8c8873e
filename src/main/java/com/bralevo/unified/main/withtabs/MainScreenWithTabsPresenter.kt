/*
 * Drives a tabbed main screen. init shows the categories and the home tab. onResume redraws
 * categories and starts watching user state, and each change toggles header search and redraws
 * categories. Clicks go to the view, or login goes to the landing-page helper.
 */
package com.bralevo.unified.main.withtabs

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.Category
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class MainScreenWithTabsPresenter(
    view: MainScreenWithTabsContract.View,
    navigator: MainScreenWithTabsContract.Navigator?,
    private val middleLayer: MiddleLayer,
    private val uiScope: CoroutineScope
) : HeaderPresenter<MainScreenWithTabsContract.View, MainScreenWithTabsContract.Navigator>(
    view,
    navigator
), MainScreenWithTabsContract.Presenter {

    /**
     * Read from the repository on every access, so each showCategories call gets the current list.
     */
    private val categories get() = middleLayer.lobbyRepository.categories

    /**
     * onResume cancels the previous collection before starting a new one, so at most one collector
     * from this presenter runs.
     */
    private var userStateJob: Job? = null

    /**
     * Each call flips search visibility, so two calls in a row leave it as it started.
     */
    private fun handleUserStateChange() {
        if (view.isSearchShownInHeader()) {
            view.hideSearch()
        } else {
            view.showSearch()
        }
        view.showCategories(categories)
    }

    override fun init() {
        view.showCategories(categories)
        view.showHome()
    }

    override fun onResume() {
        super.onResume()
        view.showCategories(categories)
        userStateJob?.cancel()
        // flowOn moves upstream work to IO while onEach runs in uiScope. Because catch sits after
        // onEach, it also logs exceptions thrown by the handler, and collection then ends.
        userStateJob = middleLayer.userService.userStateFlow.flowOn(Dispatchers.IO).onEach {
            handleUserStateChange()
        }.onCompletion {
        }.catch { e ->
            Logger.e(LOG_TAG, "Something went wrong while observing user state: ${e.message}")
        }.launchIn(uiScope)
        // Applied once at once, not waiting for an emission.
        handleUserStateChange()
    }

    override fun categoryClicked(category: Category) {
        view.showCategory(category)
    }

    override fun loginButtonClicked() {
        super.loginButtonClicked()
        middleLayer.landingPageHelper.startLoginFromHome()
    }

    override fun headerClicked() {
        view.scrollToTop()
    }

    override fun homeClicked() {
        view.showHome()
    }

    companion object {
        private const val LOG_TAG = "MainScreenWithTabs"
    }
}
