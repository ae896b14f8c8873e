/*
 * Tracks whether the user is in real or demo mode and which broken games to offer for restore, and
 * ends game window sessions. Setting isRealMode pushes the value into a BehaviorSubject that
 * gameModeFlow exposes. getBrokenGames fetches the raw list over the network.
 * getFilteredBrokenGames narrows that list and is the only method that writes a result into
 * brokenGameCache. Window session ids are read from GamePreferences and removed after each kill
 * call.
 */
package com.bralevo.middle.userservice.game

import com.bralevo.casino.client.game.proxy.api.IGameService
import com.bralevo.casino.common.types.game.response.BrokenGamesListInfo
import com.bralevo.casino.gateway.game.messages.BrokenGamesListResponse
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.BrokenGames
import com.bralevo.middle.userservice.BrokenGamesInfo
import com.bralevo.middle.userservice.KriseGames
import com.bralevo.middle.userservice.NoBrokenGames
import com.bralevo.middle.userservice.NotInitialized
import com.bralevo.unified.commons.GamePreferences
import com.bralevo.unified.commons.game.user.UserGameService
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class UserGameServiceImpl(
    private val middleLayer: MiddleLayer,
    private val gamePreferences: GamePreferences
) : UserGameService {

    companion object {
        private const val maxNumberOfGamesToShow = 4
    }

    private val gameService: IGameService get() = middleLayer.network.networkManager.getServiceImplementation(IGameService::class.java)
    override var isRealMode = false
        set(value) {
            field = value
            gameModeObservable.onNext(isRealMode)
        }

    private var brokenGameCache: BrokenGamesInfo = NotInitialized

    /**
     * Starts with the current mode, so a new collector gets the latest value at once. The
     * initializer of isRealMode does not run its setter, so nothing is emitted before this subject
     * exists.
     */
    private val gameModeObservable: Subject<Boolean> = BehaviorSubject.createDefault(isRealMode)
    override fun gameModeFlow(): Flow<Boolean> {
        return gameModeObservable.asFlow()
    }

    override suspend fun getBrokenGames(): BrokenGamesInfo {
        return getBrokenGames(false)
    }

    /**
     * With forceUpdate, the cache is cleared first, so later non-forced calls also refetch until
     * getFilteredBrokenGames stores a new result. A non-empty list becomes BrokenGames with
     * forceUpdate as its flag. An empty list, or any thrown error such as a failed cast of the
     * response data, gives NoBrokenGames.
     */
    override suspend fun getBrokenGames(forceUpdate: Boolean): BrokenGamesInfo {
        if (forceUpdate) {
            brokenGameCache = NotInitialized
        }
        return if (brokenGameCache is NotInitialized || forceUpdate) {
            try {
                val brokenGameIds = (middleLayer.network.networkManager.apiCall<BrokenGamesListResponse, ResponseMessage>(
                    BrokenGamesListResponse::class.java, null
                ) { gameService.getBrokenGames(null) }.data as BrokenGamesListInfo).brokenGames
                if (brokenGameIds.isNotEmpty()) {
                    BrokenGames(brokenGameIds, forceUpdate)
                } else {
                    NoBrokenGames
                }
            } catch (t: Throwable) {
                NoBrokenGames
            }
        } else {
            brokenGameCache
        }
    }

    /**
     * Removes duplicate codes, swaps each code for its replacement, drops codes with no lobby game
     * and keeps at most four. For example, six valid codes with threshold 5 and force restore on
     * give BrokenGames of the first four with force restore true. A KriseGames input keeps only
     * the first valid code. Any other outcome gives NoBrokenGames, which is cached as well.
     */
    override fun getFilteredBrokenGames(brokenGamesInfo: BrokenGamesInfo): BrokenGamesInfo {
        val forceRestore = middleLayer.repository.configs.licenseeSettings.brokenGameConfig?.forceRestoreEnabled == true
        val threshold = middleLayer.repository.configs.licenseeSettings.brokenGameConfig?.threshold ?: 0
        // Swap in replacement codes for restore and keep only games known to the lobby
        val gameCodes = when (brokenGamesInfo) {
            is BrokenGames -> {
                brokenGamesInfo.games
            }
            is KriseGames -> {
                listOf<String>(brokenGamesInfo.game)
            }
            else -> emptyList()
        }.toSet().map {
            middleLayer.repository.configs.licenseeSettings.brokenGameConfig?.replacementCodesForRestore?.get(it) ?: it
        }.filter {
            middleLayer.gamesRepository.getLobbyGame(it) != null
        }

        // The threshold is compared with the count before the cap of four is applied. A missing
        // threshold defaults to 0, which any count meets.
        val needToForceRestore = forceRestore && gameCodes.size >= threshold
        val validGames = gameCodes.take(maxNumberOfGamesToShow)

        val result = when {
            validGames.isNotEmpty() && brokenGamesInfo is BrokenGames -> BrokenGames(validGames, needToForceRestore)
            validGames.isNotEmpty() && brokenGamesInfo is KriseGames -> KriseGames(validGames[0])
            else -> NoBrokenGames
        }
        brokenGameCache = result
        return result
    }

    /**
     * Each session is killed and then removed from preferences straight away. The same gameService
     * instance is used for every call.
     */
    override fun killAllWindowSessions() {
        val windowSessions = gamePreferences.getWindowSessionIds()
        if (windowSessions.isNotEmpty()) {
            val service = gameService
            windowSessions.forEach {
                service.killGameWindowSession(it.key, it.value)
                gamePreferences.removeWindowSessionId(it.key)
            }
        }
    }

    /**
     * Does nothing when no session id is stored for gameId.
     */
    override fun killWindowSession(gameId: String) {
        val sessionId = gamePreferences.getWindowSessionIds()[gameId]
        if (sessionId != null) {
            gameService.killGameWindowSession(gameId, sessionId)
            gamePreferences.removeWindowSessionId(gameId)
        }
    }
}
