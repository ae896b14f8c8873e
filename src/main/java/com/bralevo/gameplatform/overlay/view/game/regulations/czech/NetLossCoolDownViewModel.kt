/*
 * Exposes two text values for a net-loss cool-down screen: the formatted lost amount, and a
 * played-time clock that ends as "00:00:00". Each cool-down status from the messages source
 * restarts a per-second activity timer and a one-shot cool-down timer. Both timers run on their
 * own threads and share the two Timer fields and coolDownTimerLiveData. onCleared stops both.
 */
package com.bralevo.gameplatform.overlay.view.game.regulations.czech

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bralevo.gameplatform.context.IGameBusyInterface
import com.bralevo.gameplatform.overlay.view.game.regulations.czech.model.ICoolDownTimeFormatter
import com.bralevo.gameplatform.overlay.view.game.regulations.czech.model.INetLossCoolDownMessages
import com.bralevo.middle.MoneyFormatter
import com.bralevo.unified.utils.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class NetLossCoolDownViewModel(
    coolDownMessages: INetLossCoolDownMessages,
    iGameBusyInterface: IGameBusyInterface,
    private val moneyFormatter: MoneyFormatter,
    private val timeFormatter: ICoolDownTimeFormatter
) : ViewModel() {

    // Lost money is only published while the game is not busy
    val netLoss: LiveData<String> = combine(
        listOf<Flow<Any>>(coolDownMessages.lostMoneyFlow, iGameBusyInterface.gameBusyManager.busyFlow.map { it.isBusy })
    ) {
        // Elements of the combined array follow the order of the flow list, so index 0 is the loss
        // and index 1 is the busy flag.
        val loss = it[0] as Long
        val isBusy = it[1] as Boolean
        return@combine loss to isBusy
    }
        .filter { !it.second }
        .map { moneyFormatter.formatMoney(it.first) }
        .asLiveData(viewModelScope.coroutineContext)
    val coolDownTimerLiveData = MutableLiveData<String>()

    private var activityTimer = Timer()
    private var coolDownTimer = Timer()

    init {
        coolDownMessages.coolDownTimerFlow
            .flowOn(Dispatchers.IO)
            .onEach {
                // When play has already passed the limit, the limit itself is shown, because the
                // first tick below will not post a value.
                if (it.currentlyPlayedTime > it.playingTimeLimit) {
                    coolDownTimerLiveData.postValue(timeFormatter.formatTime(it.playingTimeLimit))
                }
                startActivityTimer(it.currentlyPlayedTime, it.playingTimeLimit, it.coolDownPeriod)
            }
            .onCompletion {}
            .catch {
                Logger.e(it)
            }
            .launchIn(viewModelScope)
    }

    private fun startActivityTimer(
        currentPlayedTime: Long,
        playingTimeLimit: Long,
        coolDownPeriod: Long
    ) {
        Logger.d("$currentPlayedTime")
        // A cancelled Timer cannot be scheduled again, so every new status replaces both timers.
        activityTimer.cancel()
        activityTimer = Timer("activity timer")
        val playedTime = AtomicLong(currentPlayedTime)
        // The cool-down countdown starts with each new status, not only when the limit is reached.
        startCoolDownTimer(coolDownPeriod)
        activityTimer.schedule(object : TimerTask() {
            override fun run() {
                Logger.d("$playedTime")
                if (playedTime.get() <= playingTimeLimit)
                    coolDownTimerLiveData.postValue(timeFormatter.formatTime(playedTime.get()))
                // For example, with played time 3598 and limit 3600, ticks post 3598, 3599 and
                // 3600, then stop and start the cool-down countdown again.
                if (playedTime.get() >= playingTimeLimit) {
                    activityTimer.cancel()
                    startCoolDownTimer(coolDownPeriod)
                }
                // Each one-second tick adds 1, so played time is counted in seconds.
                playedTime.addAndGet(1)
            }
        }, 0, 1000)
    }

    private fun startCoolDownTimer(coolDownPeriod: Long) {
        coolDownTimer.cancel()
        coolDownTimer = Timer("cool down timer")
        Logger.d("$coolDownPeriod")
        // The delay is in milliseconds, so a period of 600 fires after 600000 ms and also stops
        // any running activity timer.
        coolDownTimer.schedule(object : TimerTask() {
            override fun run() {
                coolDownTimerLiveData.postValue("00:00:00")
                activityTimer.cancel()
            }
        }, coolDownPeriod * 1000)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops both timer threads so they no longer post values once the ViewModel is cleared.
        activityTimer.cancel()
        coolDownTimer.cancel()
    }

}
