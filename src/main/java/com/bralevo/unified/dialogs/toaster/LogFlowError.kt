/*
 * Error handler that logs the throwable and emits no fallback value to the collector.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

class LogFlowError(private val logger: Logger) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        logger.e(e)
    }
}
