/*
 * Turns each game's jackpot into a formatted money string that rises over time, using the jackpot
 * lists from the provider registered for the current login state. Both login events and onStart go
 * through updateProvider. It drops the previous subscription and feeds the shared BehaviorSubject.
 * getSimpleGameJackpotObservable reads from that subject, so a caller that subscribes late still
 * gets the last list. A provider's onStart runs only when the login state actually changes.
 */
package com.bralevo.middle.jackpot

import android.content.Context

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.EnumMap

import okhttp3.OkHttpClient

class JackpotManagerImpl(
    network: Network, private val userService: UserService, repository: Repository,
    gamesRepository: GamesRepository, multiDomain: MultiDomain, context: Context, okHttpClient: OkHttpClient
) : JackpotManager {

    /**
     * Holds the latest list for every game observable; once an error is passed to it, it delivers
     * no further lists.
     */
    private val jackpotUpdateSubject: BehaviorSubject<List<JackpotManager.JackpotInfo>> = BehaviorSubject.create()
    /**
     * Keyed by login state; login events whose state has no entry here are ignored.
     */
    private val providers: MutableMap<LoginState, JackpotProvider> = EnumMap(LoginState::class.java)
    private var subscription: Disposable? = null
    /**
     * Null until the first updateProvider call, so that first call always starts its provider.
     */
    private var currentLoginState: LoginState? = null

    init {
        providers[LoginState.LoggedIn] = ExternalJackpotProvider(repository, gamesRepository, multiDomain, okHttpClient)
        providers[LoginState.LoggedOut] = ExternalJackpotProvider(repository, gamesRepository, multiDomain, okHttpClient)
        userService.loginEventObservable.subscribe({ it ->
            if (providers.keys.contains(it.loginState)) {
                updateProvider(it.loginState)
            }
        }, {
            Logger.e(it)
        })
    }

    private fun updateProvider(loginState: LoginState) {
        // Disposed first so that only one provider stream feeds the subject at a time.
        subscription?.let {
            if (it.isDisposed.not())
                it.dispose()
        }
        val jackpotProvider = providers[loginState]
        if (currentLoginState == null || currentLoginState != loginState) {
            currentLoginState = loginState
            jackpotProvider?.onStart(loginState)
        }
        // Each user state emission re-emits the latest jackpot list unchanged, so nothing flows
        // until both sources have emitted once, and user changes also trigger a refresh.
        subscription = Observable.combineLatest<List<JackpotManager.JackpotInfo>, UserState, List<JackpotManager.JackpotInfo>>(
            jackpotProvider!!.jackpotObservable.doOnError {
                Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
            }, userService.userStateObservable, BiFunction { t1, _ ->
            t1
        }
        ).subscribe(
            { jackpots ->
                jackpotUpdateSubject.onNext(jackpots)
            },
            {
                Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                // This ends the subject, and with it every game observable built on it.
                jackpotUpdateSubject.onError(it)
            })
    }

    override fun onStart() {
        val loginState: LoginState = if (userService.userState.isLoggedIn) LoginState.LoggedIn else LoginState.LoggedOut
        updateProvider(loginState)
    }

    /**
     * Returns the entry holding the single highest positive value among the entries accepted for
     * the game's jackpot ids. It returns null when the list is empty, the game has no ids, or no
     * accepted entry has a value above 0. If two values are equal, the earlier entry wins, because
     * the comparison is strict.
     */
    internal fun findJackpotInfo(gameInfo: GameInfo, jackpots: List<JackpotManager.JackpotInfo>): JackpotManager.JackpotInfo? {
        if (jackpots.isEmpty()) {
            return null
        }
        var longestJackpotEntry: JackpotManager.JackpotInfo? = null
        var longestJackpotAmount: Long = 0
        jackpots.forEach { jackpotEntry: JackpotManager.JackpotInfo ->
            gameInfo.jackpotIds?.let {
                if (it.isNotEmpty()) {
                    // the first game jackpot id that prefixes the server jackpot id
                    val gameJackpotId = it.firstOrNull { jackpotId -> jackpotEntry.jackpotId.startsWith(jackpotId) } ?: ""
                    if (acceptJackpot(gameJackpotId, jackpotEntry.jackpotId)) {
                        for (i in 0 until jackpotEntry.values.size()) {
                            val itValue = jackpotEntry.values.valueAt(i)
                            if (itValue > longestJackpotAmount) {
                                longestJackpotAmount = itValue
                                longestJackpotEntry = jackpotEntry
                            }
                        }
                    }
                }
            }
        }
        return longestJackpotEntry
    }

    /**
     * Accepts a server id that equals the game id or continues it with '_', '-' or a digit. For
     * game id "mega", the ids "mega", "mega_2" and "mega7" pass, but "megaball" fails. Because the
     * prefix check has already passed, the string comparison is false only when the two ids are
     * equal.
     */
    private fun acceptJackpot(gameJackpotId: String?, serverJackpotId: String): Boolean {
        return when {
            gameJackpotId.isNullOrBlank() -> false
            serverJackpotId.startsWith(gameJackpotId).not() -> false
            (serverJackpotId > gameJackpotId).not() -> true
            else -> serverJackpotId.substring(gameJackpotId.length).first().let { (it == '_' || it == '-' || it.isDigit()) }
        }
    }

    /**
     * The map yields -1 when no jackpot matches, and the filter below drops that along with any
     * other non-positive amount.
     */
    override fun getSimpleGameJackpotObservable(gameInfo: GameInfo): Observable<String> {
        return jackpotUpdateSubject
                .map { responses: List<JackpotManager.JackpotInfo> ->
                    val jackpotInfo = findJackpotInfo(gameInfo, responses) ?: return@map -1L

                    // The estimate starts from the previous amount when one is set, and otherwise
                    // from the current maximum.
                    val previousJackpotAmount = if (jackpotInfo.previousJackpotAmount != 0L) {
                        jackpotInfo.previousJackpotAmount.toDouble()
                    } else {
                        jackpotInfo.jackpotAmount.toDouble()
                    }
                    val fakeJackpotIncrease = JackpotManager.JackpotInfo.calculateFakeJackpotIncrease(
                        previousJackpotAmount, jackpotInfo.step, jackpotInfo.timeStamp
                    )
                        .toLong()

                    // The estimate is capped at the current maximum. With a previous amount of
                    // 900, step 10, creation 5 s ago and a maximum of 1000, it shows 950; after 12
                    // s it shows 1000.
                    when {
                        fakeJackpotIncrease > jackpotInfo.jackpotAmount -> jackpotInfo.jackpotAmount
                        else -> fakeJackpotIncrease
                    }
                }
                .filter { amount -> amount > 0 }
                .map { amount -> userService.formatMoney(amount) }
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Source of jackpot lists for one login state. When the state changes, onStart is called with
     * that state before the observable is subscribed.
     */
    interface JackpotProvider {

        val jackpotObservable: Observable<List<JackpotManager.JackpotInfo>>

        fun onStart(loginState: LoginState)
    }
}
