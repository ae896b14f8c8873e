/*
 * Flow decorator that collects the upstream Boolean flow through a new OnResumeFilterCollector per
 * collect call, so collectors see only true values.
 */
package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            OnResumeFilterCollector(collector) // collector capable to filter event propagation
        )
    }
}
