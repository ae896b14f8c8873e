/*
 * Contract for the limits top panel, implemented by GameRegulationsPanel, where Long amounts are
 * divided by 100 and shown with two decimals.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.view.View

interface IGameRegulationsPanel {

    fun getView() : View

    fun setVisibility(visibility: Int)

    fun setLimitsVisibility(isVisible: Boolean)

    fun setCurrency(currency: String)

    fun setTimeFormat(timeFormat: String)

    fun updateLimitDifference(difference: Long)

    fun updateLimitDifference(dxLoss: String)

    fun updateTimeLimit(time: Long)

    fun updateBets(inCents: Long)

    fun updateWins(inCents: Long)

    fun formatSecondsToDate(seconds: Long): String
}
