/*
 * Catch handler for a Boolean flow that passes each thrown error to the logger and emits nothing.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/** Catch handler that logs the error. */
internal class ExternalPageFragmentOnViewCreatedCollectInDefault3(private val logger: Logger) {
    suspend operator fun invoke(_this: FlowCollector<Boolean>, e: Throwable) {
        logger.e(e)
    }
}
