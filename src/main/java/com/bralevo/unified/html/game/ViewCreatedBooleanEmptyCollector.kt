/*
 * A suspending function for Boolean flows that ignores both the collector and the nullable
 * throwable it receives.
 */
package com.bralevo.unified.html.game

import kotlinx.coroutines.flow.FlowCollector

internal class ViewCreatedBooleanEmptyCollector :
        suspend (FlowCollector<Boolean>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
    }
}
