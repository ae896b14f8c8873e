package com.bralevo.unified.externalpage

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler that ignores the error.
 */
class ResumeFlowCatchHandler {
    /**
     * The body is empty, so the error is dropped and nothing is emitted.
     */
    fun handle(collector: FlowCollector<Boolean>, error: Throwable?) {}
}
