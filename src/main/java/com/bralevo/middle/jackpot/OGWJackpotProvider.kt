/*
 * Merges jackpot amounts from three sources into one list stream: two gateway notification types
 * (regular and redesign), which are pushed, and a Skywind request repeated on a timer. Each source
 * is mapped to a list of JackpotInfo, and the three lists are merged with combineLatest. Each
 * source starts with an initial value, so the merged stream emits at once instead of waiting for
 * every source to push. Regular jackpots build up in a map that persists between notifications.
 * Redesign and Skywind lists are rebuilt from scratch on every event.
 */
package com.bralevo.middle.jackpot

import android.content.Context
import com.bralevo.casino.client.game.proxy.api.IGameService
import com.bralevo.casino.common.types.game.response.JackpotUpdateInfo
import com.bralevo.casino.common.types.game.response.JackpotUpdateRedesignInfo
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesNotification
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesRedesignNotification
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.network.request.SkywindJackpotRequest
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.LoginState
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/*
 * Combines regular, redesign and Skywind jackpot updates into a single stream.
 */
internal class OGWJackpotProvider(
    context: Context?,
    private val network: Network,
    private val repository: Repository,
    private val gamesRepository: GamesRepository?,
    private val okHttpClient: OkHttpClient?,
    private val multiDomain: MultiDomain,
) : JackpotManagerImpl.JackpotProvider {

    private val contextWeakReference: WeakReference<Context?> = WeakReference(context)
    /**
     * Keyed by game id and kept between notifications, so a game missing from the latest
     * notification keeps its last values. A game that is present gets its whole entry replaced.
     */
    private val collectedRegularJackpots: MutableMap<String, JackpotManager.JackpotInfo> = mutableMapOf()
    /**
     * An empty list used as the first emission of the redesign and Skywind sources, which lets
     * combineLatest produce output before they deliver data.
     */
    private val START_VALUE = mutableListOf<JackpotManager.JackpotInfo>()

    private fun getRedesignJackpotObservable(): Observable<List<JackpotManager.JackpotInfo>> {
        network.networkManager.getServiceImplementation(IGameService::class.java).subscribeJackpotUpdates()
        // Handlers for this notification type are cleared before a new one is registered, so each
        // fresh subscription starts with only its own handler.
        network.networkManager.clearMessageHandlers(JackpotUpdatesRedesignNotification::class.java)
        return network.networkManager
            .registerEventHandlerRx(JackpotUpdatesRedesignNotification::class.java)
            .map<List<JackpotManager.JackpotInfo>> {
                val list = mutableListOf<JackpotManager.JackpotInfo>()
                // If the notification, its data or its update map is null, an empty list is
                // emitted.
                if (it != null && it.data != null && (it.data as JackpotUpdateRedesignInfo).jackpotUpdates != null) {
                    val jackpotUpdates = (it.data as JackpotUpdateRedesignInfo).jackpotUpdates
                    // Levels are grouped under one JackpotInfo per game code, while the list keeps
                    // each game in the order it was first seen.
                    val jackpotsMap = mutableMapOf<String, JackpotManager.JackpotInfo>()
                    for (redesign in jackpotUpdates.values) {
                        val gameCode = redesign.gameCode ?: continue
                        val jackpotInfo = jackpotsMap[gameCode] ?: JackpotManager.JackpotInfo(gameCode)
                        // Amounts are stored in hundredths. When maxWin is set, it is truncated
                        // before scaling: 12.5 becomes 1200. Otherwise the amount is built from
                        // its parts: betMult 2, maxBet 5, seedMult 1 and fixedWin 3 give 1000 +
                        // 500 + 300 = 1800.
                        val factor = 100
                        val value =
                            if ((redesign.maxWin != null) && (redesign.maxWin != 0.0)) {
                                redesign.maxWin!!.toLong() * factor
                            } else {
                                (redesign.betMult * redesign.maxBet!! * factor +
                                    redesign.seedMult * redesign.maxBet!! * factor +
                                    redesign.fixedWin * factor).toLong()
                            }
                        // The level is the key, so a repeated level for the same game overwrites
                        // the earlier amount.
                        jackpotInfo.values.put(redesign.level.toInt(), value)
                        // put returns null only the first time a game code appears, so each
                        // JackpotInfo is added to the list once.
                        if (jackpotsMap.put(gameCode, jackpotInfo) == null) list.add(jackpotInfo)
                    }
                }
                list
            }
            .startWith(START_VALUE)
    }

    private fun getRegularJackpotObservable(): Observable<Collection<JackpotManager.JackpotInfo>> {
        network.networkManager.getServiceImplementation(IGameService::class.java).subscribeJackpotUpdates()
        network.networkManager.clearMessageHandlers(JackpotUpdatesNotification::class.java)
        return network.networkManager.registerEventHandlerRx(JackpotUpdatesNotification::class.java)
            .map<Collection<JackpotManager.JackpotInfo>> {
                (ArrayList<JackpotManager.JackpotInfo>())
                if (it != null && it.data != null && (it.data as JackpotUpdateInfo).jackpotUpdates != null) {
                    val jackpotUpdates = (it.data as JackpotUpdateInfo).jackpotUpdates
                    for (gameId in jackpotUpdates.keys) {
                        // A fresh JackpotInfo is built for each game, so coin sizes missing from
                        // this update are dropped for that game.
                        val jackpotInfo = JackpotManager.JackpotInfo((gameId))
                        val list = jackpotUpdates[gameId]!!
                        for (updates in list) {
                            // Entries with a null coin size or jackpot are skipped. The coin size
                            // becomes the Int key.
                            if (updates?.coinSize == null || updates.jackpot == null) {
                                continue
                            } else {
                                jackpotInfo.values.put(updates.coinSize!!.toInt(), updates.jackpot!!)
                            }
                        }
                        collectedRegularJackpots[gameId] = jackpotInfo
                    }
                }
                // The map's values are emitted in the order game ids were first inserted.
                collectedRegularJackpots.values
            }
            .startWith(collectedRegularJackpots.values)
    }

    private fun getSkywindJackpotObservable(): Observable<List<JackpotManager.JackpotInfo>> {

        // Runs the first request immediately, then every 30 seconds.
        return Observable.interval(0, 30, TimeUnit.SECONDS)
            .map<List<JackpotManager.JackpotInfo>> {
                val result: MutableList<JackpotManager.JackpotInfo> = java.util.ArrayList<JackpotManager.JackpotInfo>()
                try {
                    run {
                        // The request uses the currency from the user's current balance info.
                        val currency: String = repository.userInfo.balanceInfo.currencyId
                        result.addAll(SkywindJackpotRequest(
                                gamesRepository!!, repository, multiDomain, okHttpClient!!, currency)
                                .execute()
                                .list)
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
                result
            }
            .startWith(START_VALUE)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Nothing is done at start. The work begins when jackpotObservable is subscribed.
     */
    override fun onStart(loginState: LoginState) = Unit

    /**
     * Every read builds new source observables and registers handlers again. Each combined list
     * holds regular, then redesign, then Skywind entries, so a game reported by more than one
     * source appears more than once.
     */
    override val jackpotObservable: Observable<List<JackpotManager.JackpotInfo>>
        get() = Observable.combineLatest(getRegularJackpotObservable(),
            getRedesignJackpotObservable(),
            getSkywindJackpotObservable(),
            Function3<Collection<JackpotManager.JackpotInfo>,
                    List<JackpotManager.JackpotInfo>,
                    List<JackpotManager.JackpotInfo>,
                    List<JackpotManager.JackpotInfo>>
            { externalJackpots, redesignJackpots, skywindJackpots ->
                mutableListOf<JackpotManager.JackpotInfo>().apply {
                    addAll(externalJackpots)
                    addAll(redesignJackpots)
                    addAll(skywindJackpots)
                }
            }
        )
}
