/*
 * Wraps a downstream Boolean collector so that only true emissions reach it and false values are
 * silently dropped.
 */
package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Pass through only true values
        if (value) {
            downstream.emit(value)
        }
    }
}
