/*
 * Holds the lobby game list in one shared state flow and reloads it from the middle layer. init
 * stores the middle layer and loads the list once. It also wires login events and config changes
 * to reload the list on the middle layer's IO scope. Each read of gamesContentFlow starts a
 * background reload that publishes only when the contents differ. init must run first, because
 * fetchGames dereferences the stored middle layer with !!.
 */
package com.bralevo.unified.main.gamelist

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object GameListInteractor {
    private var middleLayer: MiddleLayer? = null
    private var contentStateFlow: MutableStateFlow<List<LobbyGameInfo>> = MutableStateFlow(emptyList())

    /**
     * Compares items pairwise in order with equals, so reordering counts as a change: [a, b]
     * against [b, a] gives true, while two empty lists give false.
     */
    fun checkChanges(list: List<LobbyGameInfo>, old: List<LobbyGameInfo>): Boolean {
        if (list.size != old.size) return true
        for (i in list.indices) {
            if (list[i] != old[i]) return true
        }
        return false
    }

    /**
     * Throws NullPointerException if called before init has set middleLayer.
     */
    fun fetchGames(): List<LobbyGameInfo> = ContentManaging.getFilteredGames(middleLayer!!)

    /**
     * Every read goes through getGamesContentStateFlow, so merely reading this property also
     * launches a background refresh.
     */
    val gamesContentFlow: Flow<List<LobbyGameInfo>>
        get() = getGamesContentStateFlow()

    fun getGamesContentStateFlow(): MutableStateFlow<List<LobbyGameInfo>> {
        // Without a middle layer no refresh is launched, and the current flow is returned
        // unchanged.
        val ioScope = middleLayer?.ioScope
        if (ioScope != null) {
            val context = Dispatchers.IO + Job()
            // Refresh in the background and publish only when the list actually changed
            ioScope.launch(EmptyCoroutineContext) {
                try {
                    withContext(context) {
                        val list = fetchGames()
                        if (checkChanges(contentStateFlow.value, list)) {
                            contentStateFlow.emit(list)
                        }
                    }
                } catch (e: Throwable) {
                    // The error is logged rather than rethrown, so a failed refresh ends its job
                    // quietly and leaves the old list in place.
                    val error = if (e is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                    Logger.e(error)
                }
            }
        }
        return contentStateFlow
    }

    suspend fun init(middleLayer: MiddleLayer) {
        this.middleLayer = middleLayer

        middleLayer.userService.loginEventFlow
            .distinctUntilChanged()
            .map {
                // A failed fetch becomes null and filterNotNull drops it, so one error does not
                // end the login collection; cancellation is rethrown so the collector can still be
                // cancelled.
                try {
                    fetchGames()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.e(e)
                    null
                }
            }
            .filterNotNull()
            .distinctUntilChanged {list, old -> !checkChanges(list, old)}
            .map {list -> getGamesContentStateFlow().emit(list)}
            .flowOn(Dispatchers.IO)
            .onEach {}
            .onCompletion {}
            .catch { Logger.e(it) }
            .launchIn(middleLayer.ioScope)

        // Unlike the login chain, this has no change check, but the state flow still ignores a
        // value equal to its current one.
        middleLayer.configChangedFlow
            .map {
                try {
                    val list = fetchGames()
                    getGamesContentStateFlow().emit(list)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach {}
            .onCompletion {}
            .catch { Logger.e(it) }
            .launchIn(middleLayer.ioScope)

        // This first load runs in the caller's context, after both collectors have started; if it
        // throws, the exception leaves init.
        val list = fetchGames()
        getGamesContentStateFlow().emit(list)
    }

    fun setGamesContentStateFlow(gamesContentStateFlow: MutableStateFlow<List<LobbyGameInfo>>) {
        // Later emits go to the new flow, so collectors still holding the previous flow receive no
        // further updates.
        this.contentStateFlow = gamesContentStateFlow
    }
}
