/*
 * Loads the bingo lobby games, keeps them in a BingoData, runs one countdown timer per game id and
 * pushes the selected tab's games to the view. getBingoGamesInfo collects the client flow with
 * retries, and each result goes to onRequestResult, which replaces the data, reconciles the timer
 * map with the new game list and redraws. Each BingoTimer is given this presenter, and
 * onFinishTicking drops an expired game's timer and game and redraws. The timer map and bingoData
 * are shared by all these paths. onStop stops the timers and onStart starts them again.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.BingoLobbyGamesResponse
import com.bralevo.middle.bingolobby.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * retryWhen counts attempts from 0, so retries happen after failures at attempts 0, 1 and 2,
 * giving up to four tries in all.
 */
private const val GET_BINGO_GAMES_INFO_ATTEMPTS = 3

class BingoLobbyPresenter(
    view: BingoLobbyContract.View,
    navigator: BingoLobbyContract.Navigator,
    middleLayer: MiddleLayer
) : BaseBingoPresenterImpl<BingoLobbyContract.View, BingoLobbyContract.Navigator>(view, navigator, middleLayer), BingoLobbyContract.Presenter {

    /**
     * Holds at most one timer per game id, so each game has a single countdown.
     */
    private val mapOfTickingTimers: MutableMap<String, BingoTimer> = mutableMapOf()
    private val bingoData: BingoData = BingoData(middleLayer.gamesRepository.getBingoGameTypeIcons())
    private var jobBingoGamesInfo: Job? = null

    override fun startTimer(gameId: String, timerListener: TimerListener) {
        val delayTimeInMilliseconds = bingoData.getDelayTimeInMilliseconds(gameId)
        // A timer that already exists is reused and keeps the delay it was created with; only the
        // listener passed to start changes.
        if (!mapOfTickingTimers.containsKey(gameId)) {
            mapOfTickingTimers[gameId] = BingoTimer(gameId, this, delayTimeInMilliseconds)
        }
        mapOfTickingTimers[gameId]?.start(timerListener)
    }

    override fun onCategorySelect(selectedCategoryId: Int) {

        bingoData.selectTab(selectedCategoryId)
        showData(true, getSelectedTabPos())
    }

    override fun onFinishTicking(gameId: String) {
        // remove returns null when the timer was already removed by another path, so the game list
        // is trimmed and redrawn only once per game.
        if (mapOfTickingTimers.remove(gameId) != null) {
            bingoData.removeExpiredGames(gameId)
            showData()
        }
    }

    private fun showData(scrollGames: Boolean? = null, categoriesScrollIndex: Int? = null) {
        presenterScope.launch(handler) {
            view.showBingoGamesInfo(
                    bingoData.tabs,
                    bingoData.getFilteredGames(),
                    scrollGames,
                    categoriesScrollIndex
            )
        }
    }

    override fun onGameClick(game: BingoGameDomain, transitionView: android.view.View) {
        navigator?.showDetails(game, getStartedTime(), transitionView)
    }

    override fun onPlayClick(game: BingoGameDomain) {
        super.runGame(game)
    }

    suspend fun onRequestResult(bingoLobbyGamesModel: BingoLobbyGamesResponse) {
        // This is read before setData, so it is true only when no games were held yet; in that
        // case all timers are dropped instead of updated.
        val bingoGameTypeIconsEmpty = bingoData.listOfGames.isEmpty()
        val selectedTabPos = getSelectedTabPos()
        bingoData.setData(bingoLobbyGamesModel.updateLobbyModel?.tabs?.listOfTabs.orEmpty(),
                bingoLobbyGamesModel.updateLobbyModel?.listOfGames?.map { it.map() }.orEmpty().toMutableList()
        )
        setStartedTime()
        if (bingoGameTypeIconsEmpty) {
            reInitTimers()
        } else {
            updateTimers()
            withContext(Dispatchers.Main) {
                startAllTimers()
            }
        }
        // Passes a category scroll index only when the selected tab's position moved, e.g. from 2
        // to 1 passes 1, while staying at 2 passes null.
        showData(true, if (selectedTabPos != getSelectedTabPos()) getSelectedTabPos() else null)
    }

    private fun reInitTimers() {
        mapOfTickingTimers.entries.forEach { it.value.fullStop() }
        mapOfTickingTimers.clear()
    }

    private fun updateTimers() {
        // Ids are collected and removed after the loop because removing entries while iterating
        // the map would fail.
        val listOtToBeRemovedTiming = mutableListOf<String>()
        mapOfTickingTimers.entries.forEach {
            val game = bingoData.getGame(it.key)
            if (game == null) {
                it.value.fullStop()
                listOtToBeRemovedTiming.add(it.key)
            } else {
                val delayTimeInMilliseconds = bingoData.getDelayTimeInMilliseconds(game.gameId)
                it.value.update(delayTimeInMilliseconds)
            }
        }
        listOtToBeRemovedTiming.forEach {
           mapOfTickingTimers.remove(it)
        }
    }

    override fun getBingoGamesInfo() {
        // A second call while a request is still running is ignored.
        if (jobBingoGamesInfo?.isActive == true) return
        jobBingoGamesInfo = presenterScope.launch(handler) {
            bingoLobbyClient.getBingoGamesInfo()
                    // Retry a limited number of times, pausing before each attempt
                    .retryWhen { cause, attempt ->
                        if (attempt < GET_BINGO_GAMES_INFO_ATTEMPTS) {
                            // Waits 5 seconds before each retry.
                            delay(5000L)
                            true
                        } else {
                            false
                        }
                    }
                    .collect{
                        onRequestResult(it)
                    }
        }
    }

    private fun startAllTimers() {
        val listOfExpiredGamesIds = mutableListOf<String>()
        mapOfTickingTimers.entries.forEach {
            // Timers already past their time are not started; their games are removed in one batch
            // with a single redraw.
            if (it.value.timeReached()) {
                listOfExpiredGamesIds.add(it.key)
            } else {
                it.value.start()
            }
        }
        if (listOfExpiredGamesIds.isNotEmpty()) {
            listOfExpiredGamesIds.forEach {
                mapOfTickingTimers.remove(it)
            }
            bingoData.removeExpiredGames(*listOfExpiredGamesIds.toTypedArray())
            showData()
        }
    }
    override fun clearAllTimers() {
        reInitTimers()
    }

    /**
     * Returns -1 when the selected tab is not among the tabs.
     */
    override fun getSelectedTabPos(): Int {
        return bingoData.tabs.indexOf(bingoData.getSelectedTab())
    }

    override fun onStart() {
        super.onStart()
        startAllTimers()
        view.showLoading()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reference lets the next getBingoGamesInfo call pass the isActive check.
        jobBingoGamesInfo = null
        mapOfTickingTimers.entries.forEach { it.value.stop() }
    }
}
