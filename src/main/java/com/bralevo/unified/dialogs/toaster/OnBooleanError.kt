package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for a Boolean flow; ignores the cause and emits nothing.
 */
private suspend fun FlowCollector<Boolean>.onBooleanError(e: Throwable?) {
        // Nothing to do on completion
    }
