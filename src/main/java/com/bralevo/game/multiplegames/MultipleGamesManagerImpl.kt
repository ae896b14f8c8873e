/*
 * Tracks which games are open in the multi-game screen and publishes whether more than one is
 * open. It also lists the lobby games that support multi-game and are not already open.
 * `onMultipleGamesActivityStarted` empties the list. `onGameOpened` and `onGameClosed` then update
 * it, and each one emits the new status through the behaviour subject that `isMultiGameStarted`
 * exposes.
 */
package com.bralevo.game.multiplegames

import android.content.Context

import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.rx.RxBridge
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.multiple.MultipleGamesManager
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.utils.Utils

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow

import rx.subjects.BehaviorSubject

class MultipleGamesManagerImpl(
    private val context: Context,
    private val gamesRepository: GamesRepository,
    private val recentlyPlayed: RecentlyPlayed,
    private val userGameService: UserGameService
) : MultipleGamesManager {

    /**
     * This starts at false and keeps the latest value, so every new collector immediately receives
     * the current status.
     */
    private val multiGameStatus = BehaviorSubject.create(false)
    /**
     * The same id can appear twice if it is opened twice. `remove` deletes only one occurrence.
     */
    private val openedGames = mutableListOf<String>()

    /**
     * Multi-game is allowed only on screens that AndroidUtils does not classify as extra large.
     */
    private val isDeviceSupportMultiGame: Boolean
        get() = !AndroidUtils.isXlargeScreen(context)

    private fun saveLastPlayedDate(gameId: String) {
        gamesRepository.getLobbyGame(gameId)?.let {
            recentlyPlayed.saveLastPlayedDate(it, Date())
        }
    }

    /**
     * Games already open are excluded, so the same game is never offered twice.
     */
    override val availableGames: List<LobbyGameInfo>
        get() = gamesRepository.getLobbyGames(object : GamesRepository.Filter {
            override fun call(t: LobbyGameInfo): Boolean =
                Utils.hasGameMultiGameSupport(t) && !openedGames.contains(t.id)
        })

    /**
     * `distinctUntilChanged` suppresses repeats. For example, opening a third game emits true
     * again, but collectors see nothing new.
     */
    override val isMultiGameStarted: Flow<Boolean>
        get() = RxBridge.toRx2(multiGameStatus).asFlow().distinctUntilChanged()

    override fun isMultiGameSupported(gameId: String?): Boolean {
        return gameId != null &&
                Utils.hasGameMultiGameSupport(gamesRepository.getLobbyGame(gameId)) &&
                isDeviceSupportMultiGame
    }

    /**
     * For example, with two games open, closing one leaves a size of 1, so false is emitted.
     */
    override fun onGameClosed(gameId: String) {
        openedGames.remove(gameId)
        multiGameStatus.onNext(openedGames.size > 1)
    }

    /**
     * The game's window session is killed first. The id is added before emitting, so the size
     * check counts the new game.
     */
    override fun onGameOpened(gameId: String) {
        userGameService.killWindowSession(gameId)
        openedGames.add(gameId)
        saveLastPlayedDate(gameId)
        multiGameStatus.onNext(openedGames.size > 1)
    }

    /**
     * This clears the list without emitting, so the status keeps its last value until the next
     * open or close.
     */
    override fun onMultipleGamesActivityStarted() {
        openedGames.clear()
    }
}
