/*
 * Wraps a boolean flow so that collectors receive only its false values, through NotBusyCollector;
 * repeated falses all pass through.
 */
package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotBusyFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotBusyCollector(collector))
    }
}
