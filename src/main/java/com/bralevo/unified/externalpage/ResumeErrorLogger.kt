package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * error logger.
 *
 * @property logger to log error with.
 */
class ResumeErrorLogger(private val logger: Logger) {
    fun handle(collector: FlowCollector<Boolean>, error: Throwable) {
        // Only the error is logged; nothing is emitted to the collector.
        logger.e(error)
    }
}
