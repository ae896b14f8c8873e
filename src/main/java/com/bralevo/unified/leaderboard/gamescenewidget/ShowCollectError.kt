/*
 * An error handler for a Unit flow collection: invoke logs the throwable through the injected
 * logger and leaves the collector untouched.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class ShowCollectError(private val logger: Logger) {

    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        e: Throwable
    ) {
        logger.e(e)
    }
}
