/*
 * Drives the home screen. On activity creation it filters the lobby sections through the content
 * filter and has SectionsBuilder rebuild them in the view. It then collects
 * GameListInteractor.gamesContentFlow in uiScope, so each value reaches view.updateGameList. A
 * category click navigates, then recomputes the filtered games off the main thread and emits them
 * to GameListInteractor's state flow. Other callbacks send taps to the navigator, the
 * DownloadManager, the Android install and store helpers, or analytics. The navigator is nullable,
 * so each navigation call is skipped when it is absent.
 */
package com.bralevo.unified.main

import android.os.Bundle

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.Category
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.MainScreenContract.Navigator
import com.bralevo.unified.main.MainScreenContract.Presenter
import com.bralevo.unified.main.MainScreenContract.View
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.utils.Logger

import java.util.ArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class MainScreenPresenter(
    gamesView: View, navigator: Navigator?, middleLayer: MiddleLayer,
    private val uiScope: CoroutineScope
) : BasePresenterWithGameItem<View, Navigator>(
    gamesView, navigator, middleLayer, "home_screen"
), Presenter {
    /**
     * Source of the section content that createUi filters. The same instance is handed to
     * sectionsBuilder.
     */
    private val lobbyRepository: LobbyRepository = middleLayer.lobbyRepository
    /**
     * Built once, with the filter mode as it stands at construction; a later change to filterMode
     * does not reach this builder.
     */
    private val sectionsBuilder: SectionsBuilder =
        SectionsBuilder(view, lobbyRepository, middleLayer.gameLayer, middleLayer.gamesRepository.filterMode)

    // --- Private methods ---
    private fun createUi() {
        // create and show sections
        val sections = middleLayer.contentFilter.filterItems(lobbyRepository.content.sections)
        // The view is cleared first, then rebuilt, and only then asked to animate, so any
        // animation runs over the sections just built.
        view.apply {
            clearVisualState()
            sectionsBuilder.buildSections(sections)
            animateAppearanceIfNeeded()
        }
    }

    // --- MainScreenContract.Presenter methods ---
    override fun categoryClicked(category: Category) {
        // A tapped category tile opens the category, as the lobby with tabs shows it.
        navigator?.openCategory(category)
        // A new Job is made per click and, with IO, becomes the parent of the withContext block.
        val context = Dispatchers.IO + Job()
        uiScope.launch {
            // Any failure or cancellation inside the IO block ends here. A CancellationException
            // is wrapped with the class name two frames down the current thread's stack, which
            // tags the log entry.
            try {
                withContext(context) {
                    // An empty result is not emitted, so the list on screen keeps its previous
                    // games.
                    ContentManaging.getFilteredGames(middleLayer).takeIf { it.isNotEmpty() }?.let {
                        GameListInteractor.getGamesContentStateFlow().emit(it)
                    }
                }
            } catch (e: Throwable) {
                // failures and cancellations are only logged
                Logger.e(
                    if (e is CancellationException) CancellationException(
                        "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                    ) else e
                )
            }
        }
    }

    override fun filterButtonClicked() {
        middleLayer.analytics.sendEvent(Events.just("filters_opened"))
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun loginButtonClicked() {
        super.loginButtonClicked()
        middleLayer.landingPageHelper.startLoginFromHome()
    }

    /**
     * createUi runs only after the base class has handled activity creation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createUi()
        // Upstream work runs on IO, view updates run on uiScope. An error is logged by catch, and
        // collection then ends.
        GameListInteractor.gamesContentFlow
            .flowOn(Dispatchers.IO).onEach { view.updateGameList(it) }.onCompletion {}
            .catch { Logger.e(it) }.launchIn(uiScope)
    }

    override fun onGameTourClicked(gameTour: GameTourModel) {
        navigator?.openGameTour(gameTour)
    }

    /**
     * Checks run in order. An installed app is opened. Otherwise a download item with files is
     * needed, or nothing happens. A finished download installs its first file. A Google Play link
     * opens the store. Anything else starts the download.
     */
    override fun onItemClick(appModel: AppInfo, downloadItem: DownloadItem?) {
        if (appModel.isInstalled) {
            navigator?.openExternalApp(appModel.applicationId)
        } else if (downloadItem?.files != null) {
            if (downloadItem.state == DownloadItem.State.Downloaded) {
                AndroidUtils.installApplication(downloadItem.files[0], view.getContext())
            } else if (AndroidUtils.isGooglePlayLink(appModel.googlePlayLink)) {
                AndroidUtils.openInGooglePlay(view.getContext(), appModel.googlePlayLink)
            } else {
                middleLayer.moreAppsModel.downloadApp(appModel, downloadItem)
            }
        }
    }

    override fun onMoreClicked(category: Category, games: List<LobbyGameInfo>) {
        navigator?.openCategory(category, ArrayList(games))
    }

    override fun onMoreInfoClicked(url: String) {
        navigator?.openUrlWithMode(url)
    }

    override fun onMyGamesClicked(showMenu: Boolean) {
        navigator?.goToMyGamesFragment(showMenu)
    }

    override fun onProgressClick(downloadItem: DownloadItem) {
        // Only a paused item is resumed. Any other state, including an active download, is paused.
        if (downloadItem.state === DownloadItem.State.Paused) {
            // start resume
            DownloadManager.get().download(downloadItem)
        } else {
            DownloadManager.get().pauseDownload(downloadItem)
        }
    }

    override fun onShowGameToutInfoClicked() {
        view.showMessageDialog(I18N.get("LOBBY_GAME_TOUR_INFO_MESSAGE"))
    }

    /**
     * Navigation happens first. banner_click is sent for every banner. map_opened is added only
     * when the licensee enables Krise and the banner's OpenUrl action targets the "krise" url.
     */
    override fun promotionBannerClicked(promotionItem: PromotionItem) {
        navigator?.handlePromotionClick(promotionItem)

        if (middleLayer.repository.licenseeSettings.isKriseEnabled &&
            promotionItem.action === Action.OpenUrl && promotionItem.actionData!!.url != null &&
            promotionItem.actionData!!.url == "krise"
        ) {
            //In cases when promo linked to Krise Map
            middleLayer.analytics.sendEvent(
                Events.just("map_opened")
                    .withPlaceholder("{map_source}", "promo_banner")
            )
        }
        middleLayer.analytics.sendEvent(Events.just("banner_click"))
    }

    /**
     * Opens the promotions page under a localized title.
     */
    override fun promotionsMoreButtonClicked() {
        navigator?.openImsPage(
            UrlType.PROMOTIONS,
            I18N.get("LOBBY_PROMOTIONS_SCREEN_TITLE")
        )
    }

    override fun sortButtonClicked() {
        middleLayer.analytics.sendEvent(Events.just("sorting_opened"))
    }

    /**
     * A category picked in the auto-scroll strip counts as an applied sorting.
     */
    override fun onSortSelected() {
        middleLayer.analytics.sendEvent(Events.just("sorting_applied"))
    }
}
