/*
 * For UserState flows, it logs the received non-null throwable through the logger's e method, and
 * the collector it is handed is left unused, so no replacement UserState is emitted.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class StartUserStateErrorHandler(
    private val logger: Logger
) : suspend (FlowCollector<UserState>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<UserState>, e: Throwable) {
        logger.e(e)
    }
}
