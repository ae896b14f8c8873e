/*
 * Serves as a catch handler for a string flow: it logs the upstream error and emits nothing, so
 * the flow simply ends.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorLogger(private val logger: Logger) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        logger.e(error)
    }

}
