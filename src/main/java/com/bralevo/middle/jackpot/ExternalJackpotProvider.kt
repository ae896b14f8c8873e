/*
 * Polls two jackpot sources over HTTP, merges their lists, and publishes the merged list once per
 * second so that displayed amounts can climb smoothly between polls. onStart starts a first
 * combined poll at the default interval. When a result carries an execute interval, that
 * subscription is dropped and fetchJackpots restarts polling at the new interval. After each poll,
 * recalculateStepValue gives every jackpot a starting amount and a per-tick step, using the entry
 * from the previous poll that has the same id. The previous-result fields are shared state,
 * written on io threads and cleared when onStart first runs.
 */
package com.bralevo.middle.jackpot

import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.network.JackpotRequest
import com.bralevo.middle.jackpot.network.request.ExternalJackpotRequest
import com.bralevo.middle.jackpot.network.request.SkywindJackpotRequest
import com.bralevo.middle.userservice.LoginState
import com.bralevo.rx.RxBridge
import com.bralevo.utils.forEachCopy
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ExternalJackpotProvider(private val repository: Repository,
                              private val gamesRepository: GamesRepository,
                              private val multiDomain: MultiDomain,
                              private val okHttpClient: OkHttpClient) : JackpotManagerImpl.JackpotProvider {

    /**
     * Every merged list goes through this subject, and jackpotObservable exposes it. A late
     * subscriber only receives lists emitted after it subscribes.
     */
    private val subject: PublishSubject<List<JackpotManager.JackpotInfo>> = PublishSubject.create()

    /**
     * Last list from each source, per source. It is the fallback when a poll returns nothing, and
     * the baseline for step continuity. The fields are volatile because the io-scheduler map steps
     * write them.
     */
    @Volatile private var previousExternalJackpots: JackpotManager.Jackpots = JackpotManager.Jackpots.empty()
    @Volatile private var previousSkywindJackpot: JackpotManager.Jackpots = JackpotManager.Jackpots.empty()
    /**
     * The external poll reads this on every tick, so a login change takes effect at its next
     * request. The Skywind source reads it only once per subscription.
     */
    private var currentLoginState: LoginState = LoginState.LoggedOut

    private var initialIntervalDisposable: Disposable? = null
    private var executeIntervalDisposable: Disposable? = null
    private var initialized = false
    private var serverInterval = INTERVAL_EXTERNAL_JACKPOT_SECONDS

    /**
     * Disposing first keeps a single polling chain alive across repeated calls. An error is logged
     * and ends that chain.
     */
    private fun fetchJackpots(externalJackpotInterval: Long) {
        executeIntervalDisposable?.dispose()
        executeIntervalDisposable = getJackpots(externalJackpotInterval).subscribe({
            subject.onNext(it.list)
        }, { Logger.e(it) })
    }

    /**
     * The interval fires immediately and then every `seconds`. A fresh request is built each time
     * with the currency for the current login state. A failed request becomes an empty result,
     * which the next map treats like an empty response.
     */
    private fun getExternalJackpotObservable(seconds: Long): Observable<JackpotManager.Jackpots> = Observable.interval(0, seconds, TimeUnit.SECONDS)
            .map {
                val currency: String = if (currentLoginState == LoginState.LoggedOut) {
                    repository.configs.licenseeSettings.defaultCurrencyCode
                } else {
                    repository.userInfo.balanceInfo.currencyId
                }
                val externalJackpotRequest = ExternalJackpotRequest(gamesRepository, repository, multiDomain, okHttpClient, currency)
                try {
                    externalJackpotRequest.execute()
                } catch (e: Exception) {
                    Logger.e(e)
                    JackpotManager.Jackpots.empty()
                }
            }
            .map { externalJackpots: JackpotManager.Jackpots ->
                val resultExternalJackpots = if (externalJackpots.list.isEmpty()) {
                    // On an empty response the previous entries are copied, keeping id, values and
                    // seed, with the last three constructor arguments zeroed.
                    JackpotManager.Jackpots(previousExternalJackpots.list.forEachCopy {
                        JackpotManager.JackpotInfo(this.jackpotId, this.values, this.seedAmount, 0.0, 0, 0)
                    }, previousExternalJackpots.executeInterval)
                } else {
                    externalJackpots
                }
                resultExternalJackpots.list.forEach { currentJackpot ->
                    val previousJackpotInfo = previousExternalJackpots.list.find {
                        currentJackpot.jackpotId == it.jackpotId
                    }
                    // previousJackpotInfo is null for an id absent from the last poll, so the
                    // start estimate falls back to 0 and the 99% floor decides.
                    recalculateStepValue(resultExternalJackpots.executeInterval, currentJackpot, previousJackpotInfo) // recalculate step value
                }
                // Saved before emission so that the next poll compares against this result.
                previousExternalJackpots = resultExternalJackpots
                resultExternalJackpots
            }

    /**
     * combineLatest emits only after both sources have emitted at least once. The execute interval
     * is always taken from the external result. switchMap cancels the previous tick stream
     * whenever either source emits.
     */
    private fun getJackpots(intervalValue: Long): Observable<JackpotManager.Jackpots> = Observable.combineLatest(
            getExternalJackpotObservable(intervalValue).subscribeOn(Schedulers.io()),
            getSkywindJackpotObservable().subscribeOn(Schedulers.io()),
            BiFunction { firstJackpot: JackpotManager.Jackpots, secondJackpot: JackpotManager.Jackpots -> JackpotManager.Jackpots(
                    listOf(firstJackpot.list, secondJackpot.list).flatten(),
                    firstJackpot.executeInterval) }
    ).switchMap {
        // The first tick arrives one second after a poll. Each tick increments the counters on the
        // same objects and re-emits the same list instance.
        Observable.interval(INTERVAL_JACKPOT_TICK_SECONDS, INTERVAL_JACKPOT_TICK_SECONDS, TimeUnit.SECONDS)
                .map { _ ->
                    it.list.forEach { jackpot ->
                        jackpot.increaseTickCount()
                    }
                    it
                }
    }

    /**
     * The currency is fixed when the request is created. An inaccessible URL yields a single empty
     * list, which combineLatest keeps as this source's latest value.
     */
    private fun getSkywindJackpotObservable(): Observable<JackpotManager.Jackpots> = Observable.fromCallable {
        val currency = if (currentLoginState == LoginState.LoggedOut) {
            repository.configs.licenseeSettings.defaultCurrencyCode
        } else {
            repository.userInfo.balanceInfo.currencyId
        }
        SkywindJackpotRequest(gamesRepository, repository, multiDomain, okHttpClient, currency)
    }.flatMap { request ->
        if (!request.isExternalUrlAccessible()) {
            Observable.just(JackpotManager.Jackpots.empty())
        } else {
            Observable.interval(0, INTERVAL_SKYWIND_JACKPOT_SECONDS, TimeUnit.SECONDS)
                    .map {
                        try {
                            // Exceptions from execute propagate here and are replaced by an empty
                            // result.
                            getJackpots(request)
                        } catch (e: Exception) {
                            Logger.e(e)
                            JackpotManager.Jackpots.empty()
                        }
                    }
                    .map { externalJackpots: JackpotManager.Jackpots ->
                        val resultExternalJackpots = if (externalJackpots.list.isEmpty()) {
                            JackpotManager.Jackpots(previousSkywindJackpot.list.forEachCopy {
                                JackpotManager.JackpotInfo(this.jackpotId, this.values, this.seedAmount, 0.0, 0, 0)
                            }, previousSkywindJackpot.executeInterval)
                        } else {
                            externalJackpots
                        }
                        resultExternalJackpots.list.forEach { currentJackpot ->
                            val previousJackpotInfo = previousSkywindJackpot.list.find {
                                currentJackpot.jackpotId == it.jackpotId
                            }
                            recalculateStepValue(externalJackpots.executeInterval, currentJackpot, previousJackpotInfo) // recalculate step value
                        }
                        previousSkywindJackpot = resultExternalJackpots
                        resultExternalJackpots
                    }
        }
    }

    /**
     * The step spreads the gap between the starting amount and the current amount over the poll
     * interval plus EXTRA_DELAY, counted in ticks. For executeInterval 30 this gives (30000 +
     * 60000) / 1000 = 90 ticks. For a new jackpot of 10000 with no previous entry, the start is
     * max(9900, 0) = 9900 and the step is 100 / 90 ≈ 1.11 per tick.
     */
    private fun recalculateStepValue(executeInterval: Long, currentJackpot: JackpotManager.JackpotInfo, previousJackpotInfo: JackpotManager.JackpotInfo?) {
        val extraMinuteDelayMillis = TimeUnit.SECONDS.toMillis(executeInterval) + EXTRA_DELAY // 1min extra
        val requestDelayInMillis: Double = extraMinuteDelayMillis.toDouble() / TimeUnit.SECONDS.toMillis(INTERVAL_JACKPOT_TICK_SECONDS)
        if (currentJackpot.step == 0.0) {
            // The previous entry's displayed amount is step × ticks + start, capped at the current
            // amount. For example, start 9800, step 2 and 50 ticks give 9900.
            val previousJackpotAmount = previousJackpotInfo?.let { previousJackp ->
                val previousJackpotAmountLocal = previousJackp.previousJackpotAmount
                val previousStep = previousJackp.step
                val previousTickCount = previousJackp.tickCount
                val candidateForPrevious: Long = (previousStep * previousTickCount + previousJackpotAmountLocal).toLong()
                if (candidateForPrevious > currentJackpot.jackpotAmount) {
                    currentJackpot.jackpotAmount
                } else {
                    candidateForPrevious
                }
            } ?: 0L
            // The starting amount is never below 99% of the current amount, so the visible climb
            // per poll stays small.
            val minPreviousJackpotAmount = (currentJackpot.jackpotAmount * 0.99).toLong() // 1%
            currentJackpot.previousJackpotAmount = maxOf(minPreviousJackpotAmount, previousJackpotAmount)
            currentJackpot.step = (currentJackpot.jackpotAmount - currentJackpot.previousJackpotAmount) / requestDelayInMillis // step value
        } else {
            // When the entry already carries a non-zero step, the previous displayed estimate is
            // not capped.
            val previousJackpotAmount = previousJackpotInfo?.let { previousJackpot ->
                (previousJackpot.step * previousJackpot.tickCount + previousJackpot.previousJackpotAmount).toLong()
            } ?: 0L

            val minPreviousJackpotAmount = maxOf((currentJackpot.jackpotAmount * 0.99).toLong(), previousJackpotAmount) // 1%

            // The seed amount (or 0) is a further floor, and the existing step can only be
            // reduced, never raised.
            currentJackpot.previousJackpotAmount = maxOf(minPreviousJackpotAmount, currentJackpot.seedAmount?.toLong() ?: 0L)
            currentJackpot.step = minOf(currentJackpot.step, (currentJackpot.jackpotAmount - currentJackpot.previousJackpotAmount) / requestDelayInMillis) // step value
        }
    }

    /**
     * Each access wraps the subject in a new bridged observable.
     */
    override val jackpotObservable: Observable<List<JackpotManager.JackpotInfo>>
        get() = RxBridge.create(subject.asObservable())

    /**
     * The first call clears the saved results and starts the initial chain. Later calls only
     * restart fetchJackpots with the last known interval.
     */
    override fun onStart(loginState: LoginState) {
        currentLoginState = loginState
        if (initialized) {
            fetchJackpots(serverInterval)
        } else {
            initialized = true
            initialIntervalDisposable?.dispose()
            executeIntervalDisposable?.dispose()
            previousExternalJackpots = JackpotManager.Jackpots.empty()
            previousSkywindJackpot = JackpotManager.Jackpots.empty()
            initialIntervalDisposable = getJackpots(serverInterval).subscribeOn(Schedulers.io())
                    .subscribe({
                        subject.onNext(it.list)
                        // The first result that carries an execute interval stops the initial
                        // chain from inside its own callback. Polling then continues at the
                        // server's interval.
                        if (it.hasExecuteInterval) { // start fetching jackpots with new interval after first request
                            initialIntervalDisposable?.dispose()
                            serverInterval = it.executeInterval
                            fetchJackpots(serverInterval)
                        }
                    }, {
                        Logger.e(it)
                    })
        }
    }

    /**
     * Runs the request synchronously on the calling io thread.
     */
    private fun getJackpots(request: JackpotRequest): JackpotManager.Jackpots {
        return request.execute()
    }

    companion object {
        /**
         * One tick per second is also the divisor used in recalculateStepValue.
         */
        private const val INTERVAL_JACKPOT_TICK_SECONDS = 1L
        private const val INTERVAL_EXTERNAL_JACKPOT_SECONDS = 30L
        private const val INTERVAL_SKYWIND_JACKPOT_SECONDS = 30L
        /**
         * Milliseconds added to the poll interval when spreading a step, so the climb lasts longer
         * than one poll.
         */
        private const val EXTRA_DELAY = 60000L
    }
}
