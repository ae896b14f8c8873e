/*
 * A ViewModel that fetches a player's lifetime and current-month bet and win totals for the
 * "Casino" and "SB" products through the wallet service and publishes them as one Data object of
 * "amount currency" strings. Reading `statistic` for the first time creates its LiveData and
 * starts `loadData`, which makes the four calls in order on the IO dispatcher while
 * `loadingLiveData` is true. `enableContinueButton` likewise builds its LiveData on first call and
 * either fills it at once or starts a countdown that posts remaining seconds to
 * `timerValueLiveData`. `clear` drops both lazily built holders, so the next access builds them
 * again and repeats the load or countdown.
 */
package com.bralevo.unified.dialogs.slovakia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralevo.middle.MiddleLayer
import com.bralevo.ums.client.wallet.proxy.api.IWalletService
import com.bralevo.ums.common.types.wallet.response.GetPlayerLifetimeStatisticsInfo
import com.bralevo.ums.common.types.wallet.response.GetTransactionTotalAmountsInfo
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerLifetimeStatisticsErrorResponse
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetPlayerLifetimeStatisticsResponse
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetTransactionTotalAmountsErrorResponse
import com.bralevo.ums.gateway.wallet.messages.UMSGW_GetTransactionTotalAmountsResponse
import com.bralevo.unified.utils.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlovakianViewModel(private val middleLayer: MiddleLayer,
                         private val continueButtonEnabledImmediately: Boolean) : ViewModel() {

    /**
     * Minutes and seconds are written as literal zeros, so the time is cut to the whole hour:
     * 14:37:52 becomes 14:00:00.
     */
    private fun currentDate(): String {
        return SimpleDateFormat(
            "yyyy-MM-dd HH:00:00",
            Locale.getDefault()
        ).format(Date())
    }

    /**
     * Asks for the product's bet and win totals from the start of the month up to the current
     * hour; `apiCall` gets both the success and the error response classes, and the caller casts
     * the result's `data`.
     */
    internal suspend fun getBalanceTransactionAmount(product: String): UMSGW_GetTransactionTotalAmountsResponse {
        return networkManager.apiCall(
            UMSGW_GetTransactionTotalAmountsResponse::class.java,
            UMSGW_GetTransactionTotalAmountsErrorResponse::class.java
        ) {
            it.getServiceImplementation(IWalletService::class.java)
                .getTransactionTotalAmounts(
                    null,
                    null,
                    getFirstDateOfCurrentMonth(),
                    currentDate(),
                    product
                )
        }
    }

    /**
     * Moves the calendar to the month's first day and hour 0, and the pattern zeroes minutes and
     * seconds, so 14:37 on the 19th becomes 00:00:00 on day 01, in the default time zone.
     */
    private fun getFirstDateOfCurrentMonth(): String {
        val calendar = Calendar.getInstance()

        calendar[Calendar.DAY_OF_MONTH] =
            calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = calendar.getActualMinimum(
            Calendar.HOUR_OF_DAY
        )
        return SimpleDateFormat(
            "yyyy-MM-dd HH:00:00",
            Locale.getDefault()
        ).format(calendar.time)
    }

    /**
     * Requests only the "totalwins" and "totalbets" lifetime statistics for the given product.
     */
    internal suspend fun getLifeTimeStatistic(product: String): UMSGW_GetPlayerLifetimeStatisticsResponse {
        return networkManager.apiCall(
            UMSGW_GetPlayerLifetimeStatisticsResponse::class.java,
            UMSGW_GetPlayerLifetimeStatisticsErrorResponse::class.java
        ) {
            it.getServiceImplementation(IWalletService::class.java)
                .getPlayerLifetimeStatistics(
                    null,
                    null,
                    listOf("totalwins", "totalbets"),
                    null, product
                )
        }
    }

    /**
     * The loading flag is set with `value`, so this must run on the main thread. The four requests
     * run one after another, and the first failure skips the rest, posts nothing to `_statistic`
     * and resets the loading flag.
     */
    private fun loadData() {
        _loadingLiveData.value = true
        val data = Data()

        // The added Job replaces the launching coroutine's job as the parent of the `withContext`
        // block.
        val customContext = Dispatchers.IO + Job()
        viewModelScope.launch {
            try {
                val result = withContext(customContext) {
                    val casinoResponse = getLifeTimeStatistic("Casino")
                    // A `data` of any other type throws ClassCastException, which lands in the
                    // catch block below.
                    val lifeTimeCasino = casinoResponse.data as GetPlayerLifetimeStatisticsInfo
                    val statisticsListCasino = lifeTimeCasino.statisticsList
                    with(data) {
                        // `find` takes the first entry of that type; if none is present the value
                        // is null and the string below becomes "null null".
                        val casinoBets =
                            statisticsListCasino.find { it.statisticsType == "totalbets" }?.monetaryValue
                        val casinoWins =
                            statisticsListCasino.find {
                                it.statisticsType ==
                                        "totalwins"
                            }?.monetaryValue
                        // An amount printing as 12.5 with currency code EUR gives "12.5 EUR".
                        totalBetsCasino = "${casinoBets?.amount} ${casinoBets?.currencyCode}"
                        totalWinsCasino = "${casinoWins?.amount} ${casinoWins?.currencyCode}"
                    }
                    val sbResponse = getLifeTimeStatistic("SB")
                    val lifeTimeSB = sbResponse.data as GetPlayerLifetimeStatisticsInfo
                    val statisticsListSB = lifeTimeSB.statisticsList
                    with(data) {
                        val sbBets =
                            statisticsListSB.find { it.statisticsType == "totalbets" }?.monetaryValue
                        val sbWins =
                            statisticsListSB.find {
                                it.statisticsType ==
                                        "totalwins"
                            }?.monetaryValue
                        totalBetsSB = "${sbBets?.amount} ${sbBets?.currencyCode}"
                        totalWinsSB = "${sbWins?.amount} ${sbWins?.currencyCode}"
                    }
                    val balanceCasinoResponse = getBalanceTransactionAmount("Casino")
                    val monthlyBalanceCasino =
                        balanceCasinoResponse.data as GetTransactionTotalAmountsInfo
                    with(data) {
                        val totalBet = monthlyBalanceCasino.totalBet
                        val totalWin = monthlyBalanceCasino.totalWin
                        monthlyBetsCasino = "${totalBet?.amount} ${totalBet?.currencyCode}"
                        monthlyWinsCasino = "${totalWin?.amount} ${totalWin?.currencyCode}"
                    }
                    val balanceSbResponse = getBalanceTransactionAmount("SB")
                    val monthlyBalanceSb =
                        balanceSbResponse.data as GetTransactionTotalAmountsInfo
                    with(data) {
                        val totalBet = monthlyBalanceSb.totalBet
                        val totalWin = monthlyBalanceSb.totalWin
                        monthlyBetsSB = "${totalBet?.amount} ${totalBet?.currencyCode}"
                        monthlyWinsSB = "${totalWin?.amount} ${totalWin?.currencyCode}"
                    }
                    data
                }
                // If `clear` or `onCleared` has nulled `_statistic` during the load, the result is
                // dropped.
                _statistic?.postValue(result)
                _loadingLiveData.postValue(false)
            } catch (e: Throwable) {
                // A cancellation is wrapped with a message naming the class at stack frame index 2
                // and keeps the original as its cause; every error is only logged, never rethrown.
                val ex = if (e is CancellationException) {
                    CancellationException(
                        "Cancellation of ${Thread.currentThread().stackTrace[2].className}", e
                    )
                } else e
                Logger.e(ex)
                _loadingLiveData.postValue(false)
            }
        }
    }

    private val networkManager = middleLayer.network.networkManager
    /**
     * Created on the first read of `statistic` and dropped by `clear` and `onCleared`.
     */
    private var _statistic: MutableLiveData<Data>? = null
    /**
     * Created on the first call to `enableContinueButton` and dropped by `clear`.
     */
    private var enableContinueButton: MutableLiveData<Unit>? = null

    private val _loadingLiveData = MutableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * After this, the next read of `statistic` reloads the data and the next
     * `enableContinueButton` call starts over.
     */
    fun clear() {
        _statistic = null
        enableContinueButton = null
    }

    /**
     * Repeated calls return the same instance until `clear` runs, so the countdown is started at
     * most once per instance.
     */
    fun enableContinueButton(): MutableLiveData<Unit>? {
        if (enableContinueButton == null) {
            enableContinueButton = MutableLiveData()

            if (continueButtonEnabledImmediately) {
                enableContinueButton?.value = Unit
            } else {
                // This setting is passed to the timer as its start value in seconds.
                val continueButtonDelay = middleLayer.repository
                    .licenseeSettings
                    .slovakianAfterLoginPopup
                    .continueButtonDelay
                // Ticks every second and posts to `_timerValueLiveData`, which is set up in the
                // constructor before any method can run.
                SlovakianCountDownTimer(
                    _timerValueLiveData,
                    continueButtonDelay,
                    1
                ).start()
            }
        }

        return enableContinueButton
    }

    /**
     * The first read starts the network load, and later reads return the same LiveData until it is
     * cleared.
     */
    val statistic: LiveData<Data>?
        get() {
            if (_statistic == null) {
                _statistic = MutableLiveData()
                loadData()
            }
            return _statistic
        }

    private val _timerValueLiveData = MutableLiveData<Long>()

    val timerValueLiveData: LiveData<Long>
        get() = _timerValueLiveData

    /**
     * Counts down from the start value: with a start of 3 it posts 3, 2, 1 and 0 about one second
     * apart, then cancels its task.
     */
    class SlovakianCountDownTimer(private val tickLiveData: MutableLiveData<Long>,
                                  startTimeInSeconds: Long,
                                  private val intervalInSeconds: Long) {
        private val timer = Timer()
        /**
         * Atomic because the count is changed on the Timer's own thread.
         */
        private val timeLeftInSeconds = AtomicLong(startTimeInSeconds)

        fun start() {
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // `postValue` is needed because this runs on the Timer thread, not the
                        // main thread.
                        tickLiveData.postValue(timeLeftInSeconds.get())
                        if (timeLeftInSeconds.get() == 0L) {
                            // Cancelling the task stops further runs; the decrement below still
                            // takes the count to -1, but nothing posts it.
                            cancel()
                        }
                        timeLeftInSeconds.decrementAndGet()
                    }
                },
                0L,
                TimeUnit.SECONDS.toMillis(intervalInSeconds)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the holder so a load that finishes after clearing has nowhere to post.
        _statistic = null
    }
}
