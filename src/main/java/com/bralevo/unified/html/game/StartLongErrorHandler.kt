/*
 * For Long flows, it logs the received non-null throwable through the logger's e method and emits
 * nothing to the given collector.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class StartLongErrorHandler(
    private val logger: Logger
) : suspend (FlowCollector<Long>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>, e: Throwable) {
        logger.e(e)
    }
}
