/*
 * Tracks busy state per game id, creating one GameBusyManager on the first forGame call and
 * reusing it afterwards. Each manager feeds its round, autoplay and UI-blocked flags from the
 * notify methods into three state flows, merges them into one BusyEvent and republishes it on
 * busyFlow. Collection starts at construction and runs until onDestroy cancels the job; the outer
 * onDestroy does this for every stored manager.
 */
package com.bralevo.unified.commons.busy

import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class BusyManager {

    class GameBusyManager {

        val busyFlow = MutableStateFlow(
            BusyEvent(
                isBusy = false,
                isAutoplay = false,
                isUiBlocked = false
            )
        )

        private val autoplayFlow = MutableStateFlow(false)
        private val gameRoundFlow = MutableStateFlow(false)
        private val uiBlockedSubject = MutableStateFlow(false)

        private val job: Job

        init {

            // All three sources are StateFlows with a starting value, so combine emits at once,
            // then re-emits the full triple whenever any flag changes; for example,
            // notifyRoundState(true) with the others false yields BusyEvent(true, false, false),
            // since the round flag fills isBusy.
            val sourceFlow = combine(gameRoundFlow, autoplayFlow, uiBlockedSubject) { isBusy, isAutoplay, isUiBlocked ->
                BusyEvent(isBusy, isAutoplay, isUiBlocked)
            }

            // flowOn moves only the upstream combining onto IO, while onEach runs in the launch
            // scope; catch sits after onEach, so errors thrown there are logged and collection
            // ends.
            job = sourceFlow
                .flowOn(Dispatchers.IO)
                .onEach { busyFlow.onNext(it) }
                .onCompletion { }
                .catch { Logger.e(it) }
                .launchIn(uiScopeNonCancelable)

        }

        fun notifyAutoplayState(isAutoplayStarted: Boolean) {
            autoplayFlow.onNext(isAutoplayStarted)
        }

        fun notifyRoundState(isRoundStarted: Boolean) {
            gameRoundFlow.onNext(isRoundStarted)
        }

        fun notifyUiState(isUiBlocked: Boolean) {
            uiBlockedSubject.onNext(isUiBlocked)
        }

        fun onDestroy() {
            job.cancelSafely()
        }

    }

    private val busyManagersMap = hashMapOf<String, GameBusyManager>()

    fun forGame(gameId: String): GameBusyManager {
        if (busyManagersMap.containsKey(gameId).not()) {
            busyManagersMap[gameId] = GameBusyManager()
        }
        return busyManagersMap[gameId]!!
    }

    fun onDestroy() {
        busyManagersMap.values.forEach(GameBusyManager::onDestroy)
    }

    data class BusyEvent(
        val isBusy: Boolean,
        val isAutoplay: Boolean,
        val isUiBlocked: Boolean
    )
}
