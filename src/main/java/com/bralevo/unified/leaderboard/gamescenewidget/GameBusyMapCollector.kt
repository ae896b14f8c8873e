/*
 * Maps each BusyEvent to true when UI blocking, autoplay or busy is set, else false; a null event
 * throws.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.busy.BusyManager.BusyEvent

import kotlinx.coroutines.flow.FlowCollector

class GameBusyMapCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<BusyEvent?> {
    override suspend fun emit(value: BusyEvent?) {
        val isBusy = value!!.isUiBlocked || value.isAutoplay || value.isBusy
        downstream.emit(isBusy)
    }
}
