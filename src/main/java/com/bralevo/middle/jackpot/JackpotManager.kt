/*
 * Defines how per-game jackpot amounts are exposed as text, along with the value types that carry
 * the jackpot data. JackpotInfo keeps several raw amounts under one jackpot id, plus its creation
 * time, so that a growing amount can be estimated from it. Jackpots wraps a list of these, with an
 * optional execute interval.
 */
package com.bralevo.middle.jackpot

import android.util.SparseArray

import com.bralevo.unified.commons.model.GameInfo

import io.reactivex.Observable

interface JackpotManager {

    fun getSimpleGameJackpotObservable(gameInfo: GameInfo): Observable<String>?

    fun onStart()

    class JackpotInfo(
            val jackpotId: String,
            val values: SparseArray<Long> = SparseArray(),
            var seedAmount: Int? = 0,
            var step: Double = 0.0,
            var previousJackpotAmount: Long = 0,
            var tickCount: Long = 0
    ) {

        val timeStamp: Long = System.currentTimeMillis() //time when object created

        // Largest stored value, or 0 when the array is empty or no value is positive; for example,
        // values {3: 500, 7: 1200} give 1200.
        val jackpotAmount: Long
            get() {
                var amount: Long = 0
                if (values.size() > 0) {
                    var i = 0
                    val size: Int = values.size()
                    while (i < size) {
                        val value = values.valueAt(i)
                        if (value != null && value > amount) {
                            amount = value
                        }
                        i++
                    }
                }
                return amount
            }

        fun increaseTickCount() {
            ++tickCount
        }

        companion object {

            /**
             * Estimates the current jackpot value:
            let's assume:
            A = amount
            T0 = abstract time received from jackpot update
            T1 = abstract time now
            J2 = expected jackpot value
            K = jackpot step

            J2 = ((T1-T0)/1000)*k+A
             */
            fun calculateFakeJackpotIncrease(amount: Double, step: Double, updatedTime: Long): Double {
                // The elapsed milliseconds are divided as Long, so only whole seconds count:
                // amount 1000, step 2.5 and 3500 ms elapsed give 1000 + 3 * 2.5 = 1007.5.
                return amount + ((System.currentTimeMillis() - updatedTime) / 1000) * step
            }

        }

    }

    data class Jackpots(
            val list: List<JackpotInfo>,
            val executeInterval: Long = NO_EXECUTE_INTERVAL
    ) {

        companion object {
            private const val NO_EXECUTE_INTERVAL = -1L

            fun empty() = Jackpots(listOf())
        }

        /**
         * True unless the interval keeps its -1 default, as it does for empty().
         */
        val hasExecuteInterval = !(executeInterval == NO_EXECUTE_INTERVAL)

    }
}
