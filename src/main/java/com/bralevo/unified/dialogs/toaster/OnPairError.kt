package com.bralevo.unified.dialogs.toaster

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for the pair flow; ignores the cause and emits nothing.
 */
private fun FlowCollector<Pair<Boolean, Boolean>>.onPairError(e: Throwable?) {
        // Nothing to do on completion
    }
