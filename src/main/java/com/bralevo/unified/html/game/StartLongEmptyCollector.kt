/*
 * A suspending function for Long flows that ignores both the collector and the nullable throwable
 * it receives.
 */
package com.bralevo.unified.html.game

import kotlinx.coroutines.flow.FlowCollector

internal class StartLongEmptyCollector : suspend (FlowCollector<Long>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Long>, e: Throwable?) {
    }
}
