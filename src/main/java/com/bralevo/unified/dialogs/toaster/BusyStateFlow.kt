/*
 * Wraps a busy-event flow so that each collection collects the source through BusyStateCollector,
 * which turns each event into the combined busy boolean.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.commons.busy.BusyManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BusyStateFlow(private val source: Flow<BusyManager.BusyEvent>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BusyStateCollector(collector))
    }
}
