package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for the time flow; the cause is ignored and nothing is emitted.
 */
private suspend fun FlowCollector<Long>.onTimeToDisplayError(e: Throwable?) {
        // Nothing to do on completion
    }
