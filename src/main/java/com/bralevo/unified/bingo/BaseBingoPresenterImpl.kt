/*
 * Shared presenter logic for bingo screens. On start it loads game info through a subclass hook
 * and watches the reconnection flow, reloading once connectivity returns after a drop. Coroutines
 * run in a supervisor scope on the IO dispatcher whose children are cancelled on stop, so onStart
 * and onStop must come in pairs. Running a game wraps its id in lobby launch parameters for the
 * navigator. The started time is stored by setStartedTime and returned by getStartedTime.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

abstract class BaseBingoPresenterImpl<V: BaseBingoView, N: ICommonNavigator>(
            view: V,
            navigator: N,
            private val middleLayer: MiddleLayer,
    private var startedTimeValue: Long = 0
        ) : HeaderPresenter<V, N>(view, navigator), BaseBingoPresenter {
    companion object {
        const val LOG = "BINGO_API"
    }

    private val userService = middleLayer.userService
    val bingoLobbyClient = middleLayer.bingoLobbyClient
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and onStop cancels only the
     * children, so the same scope can be used again on the next onStart.
     */
    val presenterScope =  CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var needRefresh = false

    /**
     * Any coroutine launched with this handler reports its failure to the view and clears timers
     * instead of crashing.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        Logger.bingo{"CoroutineExceptionHandler ${exception.message}"}
        view.onError()
        clearAllTimers()
    }

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onStart() {
        super.onStart()
        getBingoGamesInfo()
        middleLayer.reconnectionManager
            .observeConnection()
            .flowOn(Dispatchers.IO)
            .onEach {
                    // reload games once the connection comes back after a loss
                    if(it && needRefresh){
                        getBingoGamesInfo()
                    }
                    // Becomes true whenever the connection drops, so the next true emission
                    // reloads once; for true, false, true the reload happens only on the last
                    // value.
                    needRefresh = !it
            }
            .onCompletion {  }
            .catch { ex ->
                Logger.e(ex)
            }.launchIn(presenterScope)
    }

    override fun onStop() {
        super.onStop()
        presenterScope.cancelChildren()
    }

    abstract fun getBingoGamesInfo()

    abstract fun clearAllTimers()

    override fun runGame(game: BingoGameDomain?) {
        // A null game or a null id launches nothing.
        game?.gameId?.let {
            val lobbyDelegate = LobbyGameInfo(
                    it,
                    GameEngine.HTML5_GAME_TYPE,
                    GameInfo.IntegrationType.BINGO,
                    null,
                    GameInfo.GameTechnology.BINGO.value
            )
            val extParams = mutableMapOf<String, String>()
            // The braced key is used as written, and the source is always reported as unknown
            // here.
            extParams["{game_source}"] = "unknown"
            navigator?.runGame(
                    LaunchGameParams(
                            gameId = lobbyDelegate.id,
                            lobbyGameInfo = lobbyDelegate,
                            externalParams = extParams
                    )
            )
        }
    }

    override fun getStartedTime() = startedTimeValue

    fun setStartedTime() {
        startedTimeValue = System.currentTimeMillis()
    }
}
