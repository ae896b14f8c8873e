/*
 * Counts down to a deadline set by the finish listener's start time plus a delay, ticking once per
 * second. Each tick formats the remaining time for the attached TimerListener, which is dropped
 * once it reports a different game id. On completion, the finish listener receives this timer's
 * id. update stops ticking without restarting, so start must be called again.
 */
package com.bralevo.unified.bingo

import android.os.CountDownTimer
import android.text.format.DateUtils

import java.util.concurrent.TimeUnit

class BingoTimer(private val id: String,
                 private val timerFinishListener: TimerFinishListener,
                 private var delayInMillis: Long,
                 private var countDownTimer: CountDownTimer? = null,
                 var timerListener: TimerListener? = null) {

    /**
     * The remaining time is the start time plus the delay minus now. For example, start 1000,
     * delay 60000 and now 31000 give 30000 ms, and the result goes negative once the deadline
     * passes.
     */
    private fun getLeftTimeInMillis(): Long {
        return (delayInMillis - System.currentTimeMillis()) + timerFinishListener.getStartedTime()
    }

    private fun initTimer(): CountDownTimer {
        val leftTime = getLeftTimeInMillis()
        return object : CountDownTimer(leftTime, DateUtils.SECOND_IN_MILLIS) {
            override fun onFinish() {
                timerFinishListener.onFinishTicking(id)
            }

            override fun onTick(millisUntilFinished: Long) {
                if (timerListener?.getGameId() != id) {
                    this@BingoTimer.timerListener = null
                    return
                }
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                // 3,725,000 ms prints 01:02:05, while under an hour the hours field is left out,
                // so 65,000 ms prints 01:05.
                val printTime = if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds) else String.format("%02d:%02d", minutes, seconds)
                timerListener?.onTick(printTime, millisUntilFinished < TimeUnit.MINUTES.toMillis(1))
            }
        }
    }

    private fun startTimer() {
        countDownTimer = initTimer()
        countDownTimer?.start()
    }

    fun update(newDelayInMillis: Long) {
        stop()
        this.delayInMillis = newDelayInMillis
    }

    fun fullStop() {
        stop() // just to stop ticking
        timerListener = null
    }

    fun start(newListener: TimerListener? = null) {
        newListener?.let {
            fullStop()
            this.timerListener = newListener
        }
        startTimer()
    }

    fun stop() = countDownTimer?.cancel()

    fun timeReached(): Boolean {
        return getLeftTimeInMillis() <= 0
    }

}
