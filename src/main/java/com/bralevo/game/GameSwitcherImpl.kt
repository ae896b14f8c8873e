/*
 * Keeps a back-and-forth history of games for quick switching while a game is running. onGameStart
 * records the current game and rebuilds the candidate list from recently played games off the main
 * thread. The results are applied on the main thread and announced through two subjects. getNext
 * and getPrevious read the head of their list, suspending until the rebuild signals if it is still
 * running. onGameSwitch moves games between the two lists when the target is a list head;
 * otherwise it starts over.
 */
package com.bralevo.game

import android.content.Context
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.game.download.GameState
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import kotlinx.coroutines.rx2.await

class GameSwitcherImpl(private val repository: Repository,
                       private val gamesRepository: GamesRepository,
                       internal val gameLayer: GameLayer,
                       private val recentlyPlayed: RecentlyPlayed,
                       private val contentFilter: ContentFilter) : GameSwitcher {
    /**
     * Games left behind by switching forward, newest at index 0; only onGameSwitch adds to it,
     * while a rebuild just clears it.
     */
    private val previousList: MutableList<LobbyGameInfo?> = LinkedList()
    /**
     * Candidate games kept in descending lastPlayedDate order with null dates last, e.g. dates 9,
     * 5, null.
     */
    private val nextList: MutableList<LobbyGameInfo?> = LinkedList()
    /**
     * Each emits once per successful rebuild; a PublishSubject replays nothing, so only callers
     * already waiting receive the signal.
     */
    private val nextListInitializationSubject = PublishSubject.create<String>()
    private val previousListInitializationSubject = PublishSubject.create<String>()
    override var currentGameInfo: LobbyGameInfo? = null

    private var listsInitializationSubscription: Disposable? = null
    /**
     * Set true once the rebuild ends, on success or failure, so callers can tell an empty result
     * from one still loading.
     */
    private var listsInitialized = false

    private fun initializeLists(context: Context) {
        previousList.clear()
        nextList.clear()
        listsInitialized = false
        // Cancels a rebuild still running for an earlier game so its results cannot be appended to
        // the lists just cleared.
        listsInitializationSubscription?.let {
            if (!it.isDisposed) {
                listsInitializationSubscription?.dispose()
            }
        }

        // With no current game the lists stay empty and listsInitialized stays false; getNext and
        // getPrevious then return null from their first check.
        if (currentGameInfo == null) {
            return
        }
        listsInitializationSubscription = Single.zip(
                Single.fromCallable {
                    // Runs on the IO scheduler alongside the recently played query; zip waits for
                    // both results before filtering.
                    gamesRepository.getLobbyGames(object : GamesRepository.Filter {
                        override fun call(t: LobbyGameInfo): Boolean =
                            gameLayer.getGameState(t) == GameState.Installed
                    })
                },
                recentlyPlayed.allRecentlyPlayed,
                BiFunction { downloadedGames: List<LobbyGameInfo>, recentlyPlayedList: List<LobbyGameInfo> ->
                    val candidates = recentlyPlayedList.toMutableList()
                    candidates.iterator().let { iterator ->
                        while (iterator.hasNext()) {
                            iterator.next().let {
                                val isCurrent = it == currentGameInfo
                                val isDownloaded = downloadedGames.contains(it)
                                val isQuickSwitchSupported: Boolean = gameLayer.isQuickSwitchSupported(it)
                                // Games with fun mode disabled cannot be opened by a logged-out
                                // user.
                                val isDisabled = !repository.userInfo.isLoggedIn && it.isFunModeDisabled

                                val gameTechnologySettings = repository.configs.gameContent.gameTechnologiesSettings[it.gameTechnology]
                                val requiredVersion = gameTechnologySettings?.setting?.getGameVersion(it.id)
                                // If no version is configured for this game technology, any
                                // installed build passes; otherwise the installed download's
                                // version must match exactly.
                                val isRequiredVersionInstalled = requiredVersion == null || (
                                        requiredVersion == GameWrapperFactory.getGameWrapper(it).createDownloadInfo(context, it).gameVersion
                                        )
                                // Keep only other installed games that support quick switch and are playable now
                                if (isCurrent || !isDownloaded || !isQuickSwitchSupported || isDisabled || !isRequiredVersionInstalled) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                    candidates
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    nextList.addAll(list)
                    if (nextList.size > 1) {
                        nextList.sortWith(Comparator { o1, o2 -> compareValues(o2?.lastPlayedDate, o1?.lastPlayedDate) })
                    }
                    // The flag is set before emitting so a later getNext takes the non-waiting
                    // branches.
                    listsInitialized = true
                    nextListInitializationSubject.onNext("")
                    previousListInitializationSubject.onNext("")
                }, {
                    // On failure the lists stay empty and no subject emits, so later calls return
                    // null immediately.
                    listsInitialized = true
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                })
    }

    override suspend fun getNext(): LobbyGameInfo? {
        if (currentGameInfo == null) {
            return null
        } else if (nextList.isEmpty() && listsInitialized) {
            return null
        } else if (nextList.isEmpty()) {
            // Waits for the next emission after this call. If initialization has already finished,
            // the empty list is returned as null above instead of waiting.
            return nextListInitializationSubject.firstOrError().map {
                // Emptiness is re-checked because the rebuild may keep no candidates; the head
                // goes through contentFilter and is cast back to LobbyGameInfo.
                if (nextList.isEmpty()) null else contentFilter.filterItem(nextList[0]) as LobbyGameInfo
            }.await()
        }
        return contentFilter.filterItem(nextList[0]) as LobbyGameInfo
    }

    override suspend fun getPrevious(): LobbyGameInfo? {
        if (currentGameInfo == null) {
            return null
        } else if (previousList.isEmpty() && listsInitialized) {
            return null
        } else if (previousList.isEmpty()) {
            // A rebuild never adds to previousList, so this resolves to null unless onGameSwitch
            // added an entry before the signal.
            return previousListInitializationSubject.firstOrError().map {
                if (previousList.isEmpty()) null else contentFilter.filterItem(previousList[0]) as LobbyGameInfo
            }.await()
        }
        return contentFilter.filterItem(previousList[0]) as LobbyGameInfo
    }

    override fun onGameClose(gameId: String) {
        // Only the current game is cleared; the lists are kept until the next onGameStart rebuilds
        // them.
        if (currentGameInfo?.id == gameId) {
            currentGameInfo = null
        }
    }

    override fun onGameStart(context: Context, gameInfo: GameInfo) {
        // The lookup result may be null, in which case initializeLists leaves both lists empty.
        currentGameInfo = gamesRepository.getLobbyGame(gameInfo.id)
        initializeLists(context)
    }

    override fun onGameSwitch(context: Context, gameInfo: GameInfo) {
        // Switching back: previous [A], current B, next [C, D] with target A gives previous [],
        // current A, and next [B, C, D] re-sorted by date.
        if (previousList.isNotEmpty() && previousList[0]?.id == gameInfo.id) {
            nextList.add(0, currentGameInfo)
            currentGameInfo = previousList.removeAt(0)
            if (nextList.size > 1) {
                nextList.sortWith(Comparator { o1, o2 -> compareValues(o2?.lastPlayedDate, o1?.lastPlayedDate) })
            }
            return
        } else if (nextList.isNotEmpty() && nextList[0]?.id == gameInfo.id) {
            previousList.add(0, currentGameInfo)
            currentGameInfo = nextList.removeAt(0)
            if (nextList.size > 1) {
                nextList.sortWith(Comparator { o1, o2 -> compareValues(o2?.lastPlayedDate, o1?.lastPlayedDate) })
            }
            return
        }
        // Any other target is treated as a fresh start, discarding both histories and rebuilding
        // from recently played games.
        onGameStart(context, gameInfo)
    }
}
