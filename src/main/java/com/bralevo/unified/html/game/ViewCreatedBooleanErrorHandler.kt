/*
 * For Boolean flows, it logs the received non-null throwable through the logger's e method and
 * emits nothing to the collector it is given.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class ViewCreatedBooleanErrorHandler(
    private val logger: Logger
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        logger.e(e)
    }
}
