/*
 * Turns each busy event into one boolean: true if any of isBusy, isAutoplay or isUiBlocked is set,
 * and false only when all three are clear.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.commons.busy.BusyManager

import kotlinx.coroutines.flow.FlowCollector

class BusyStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<BusyManager.BusyEvent> {

    override suspend fun emit(value: BusyManager.BusyEvent) =
        collector.emit(value.isBusy || value.isAutoplay || value.isUiBlocked)
}
