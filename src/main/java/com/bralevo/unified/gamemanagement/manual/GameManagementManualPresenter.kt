/*
 * Presents the manual game-management screen: the downloaded games, the game limit, the wifi-only
 * setting and a storage bar that splits used space into other apps, downloaded games and selected
 * games. Sizes are computed on the IO dispatcher inside coroutines launched in uiScope, and the
 * results are pushed to the view. allDownloadedGamesSize is shared state. updateGameDownloadedSize
 * and approveRemoveGamesClicked write it, while gamesSelectionChanged and getUsedByOtherAppsSpace
 * read it. The screen refreshes on onResume, on each downloaded-game event and after a removal.
 */
package com.bralevo.unified.gamemanagement.manual

import android.annotation.SuppressLint
import com.bralevo.game.GameManagement
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.common.BasePresenterWithGameItem
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.asyncIO
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameManagementManualPresenter(
    view: GameManagementManualContract.View,
    navigator: GameManagementManualContract.Navigator?,
    middleLayer: MiddleLayer,
    val selectionManager: SelectionManager<LobbyGameInfo>,
    private val uiScope: CoroutineScope
) : BasePresenterWithGameItem<GameManagementManualContract.View, GameManagementManualContract.Navigator>
    (view, navigator, middleLayer, ANALYTICS_SOURCE),
    GameManagementManualContract.Presenter {

    companion object {
        private const val ANALYTICS_SOURCE = "Game Management"
    }

    private val gameManagement: GameManagement = middleLayer.gameManagement
    /**
     * Cached total of downloaded-game bytes. It stays 0 until a refresh or a removal sets it, and
     * every size split subtracts from it.
     */
    private var allDownloadedGamesSize: Long = 0

    init {
        // The collection lives as long as uiScope. flowOn(IO) moves only the upstream emission, so
        // onEach runs in uiScope's context. Each event refreshes the list and the sizes without
        // the progress animation.
        middleLayer.gameLayer.gameDownloadedFlow.flowOn(Dispatchers.IO).onEach {
            displayDownloadedGames()
            updateGameDownloadedSize(false)
        }.onCompletion {
        }.catch {
            // catch sits after onEach, so it sees errors from the flow and from the refresh. It
            // logs them, and collection then ends, so later events are not handled.
            Logger.e(it)
        }.launchIn(uiScope)
    }

    override fun approveRemoveGamesClicked(games: List<LobbyGameInfo>) {
        view.showProgress()
        uiScope.launch {
            try {
                // Removal and re-measuring run in one IO block, so the new total already excludes
                // the deleted games. The added Job() replaces the caller's job, so cancelling
                // uiScope does not cancel the removal.
                allDownloadedGamesSize = withContext(Dispatchers.IO + Job()) {
                    gameManagement.removeGames(games)
                    gameManagement.getDownloadedGamesSize()
                }
                // After a removal the remaining size equals the total and the selected size is 0.
                view.setSizes(
                    gameManagement.totalSpace,
                    getUsedByOtherAppsSpace(),
                    allDownloadedGamesSize,
                    allDownloadedGamesSize,
                    0,
                    gameManagement.freeSpace
                )
                view.hideProgress()
                displayDownloadedGames()
            } catch (throwable: Throwable) {
                // Cancellations are tagged with the calling class before logging
                val error = if (throwable is CancellationException) {
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
                } else {
                    throwable
                }
                Logger.e(error)
            }
        }
        // Builds the ids separated by spaces with a trailing space: ids 7 and 9 give "7 9 ". This
        // runs right after launch returns, so the event is sent before the removal finishes.
        var removedGames = ""
        for (gameItem in games) {
            removedGames += gameItem.id
            removedGames += " "
        }
        middleLayer.analytics.sendEvent(Events.just("remove_game").withPlaceholder("{removed_games}", removedGames))
    }

    override fun cancelDownload(gameInfo: LobbyGameInfo) {
        super.cancelDownload(gameInfo)
        displayDownloadedGames()
    }

    override fun onCancelClicked() {
        // Reports an empty selection so that the size bar is recomputed with nothing selected.
        gamesSelectionChanged(emptyList())
    }

    override fun deleteGamesClicked(games: List<LobbyGameInfo>) {
        view.showApproveDialog(games)
    }

    @SuppressLint("CheckResult")
    override fun gamesSelectionChanged(selection: List<LobbyGameInfo>) {
        uiScope.launch {
            try {
                val selectedGamesSize = withContext(Dispatchers.IO + Job()) {
                    gameManagement.getSelectedGamesSize(selection)
                }
                // With 500 downloaded and 120 selected, the bar shows 380 remaining and 120
                // selected.
                view.setSizes(
                    gameManagement.totalSpace,
                    getUsedByOtherAppsSpace(),
                    allDownloadedGamesSize,
                    allDownloadedGamesSize - selectedGamesSize,
                    selectedGamesSize,
                    gameManagement.freeSpace
                )
            } catch (throwable: Throwable) {
                // Cancellations are tagged with the calling class before logging
                val error = if (throwable is CancellationException) {
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
                } else {
                    throwable
                }
                Logger.e(error)
            }
        }
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onResume() {
        super.onResume()
        displayDownloadedGames()
        updateGameDownloadedSize()
    }

    override fun onWifiOnlyChanged(wifiOnly: Boolean) {
        gameManagement.setWifiOnly(wifiOnly)
    }

    override fun onGameLimitChanged(gameLimit: Int) {
        gameManagement.gameLimit = gameLimit
    }

    private fun displayDownloadedGames() {
        // The limit and wifi-only controls are updated only when at least one game is downloaded.
        if (gameManagement.downloadedGames.isEmpty()) {
            view.showNoGames()
        } else {
            view.showGames(gameManagement.downloadedGames)
            view.setLimit(
                gameManagement.minLimit,
                gameManagement.maxLimit,
                gameManagement.gameLimit
            )
            view.setWifiOnly(gameManagement.onWifiOnly())
        }
    }

    private fun updateGameDownloadedSize(animateProgress: Boolean = true) {
        uiScope.launch {
            try {
                // Both sizes start at once before either is awaited. The second await of
                // selectedGamesSize returns the same finished value.
                val downloadedGamesSize = asyncIO { gameManagement.getDownloadedGamesSize() }
                val selectedGamesSize =
                    asyncIO { gameManagement.getSelectedGamesSize(selectionManager.getSelection()) }
                allDownloadedGamesSize = downloadedGamesSize.await()
                view.setSizes(
                    gameManagement.totalSpace,
                    getUsedByOtherAppsSpace(),
                    allDownloadedGamesSize,
                    allDownloadedGamesSize - selectedGamesSize.await(),
                    selectedGamesSize.await(),
                    gameManagement.freeSpace
                )
                // Download events pass false here, while onResume uses the default true.
                if (animateProgress) {
                    view.animateProgress()
                }
            } catch (throwable: Throwable) {
                // Cancellations are tagged with the calling class before logging
                val error = if (throwable is CancellationException) {
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable)
                } else {
                    throwable
                }
                Logger.e(error)
            }
        }
    }

    private fun getUsedByOtherAppsSpace(): Long {
        // Uses the cached total, so usedSpace 2000 with 500 downloaded gives 1500. Before the
        // first refresh it returns all of usedSpace.
        return gameManagement.usedSpace - allDownloadedGamesSize
    }
}
