/*
 * Supplies an onCompletion handler for a string flow that ignores both normal completion and
 * failure.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyCompletionHandler : suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, p1: Throwable?) {
        /* NOOP */
    }

}
