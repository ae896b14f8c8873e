/*
 * Handles a failure in the busy-event flow by logging the throwable; nothing is emitted to the
 * collector.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

class HtmlGameBusyErrorHandler {

    fun handle(collector: FlowCollector<in BusyManager.BusyEvent>, e: Throwable) {
        Logger.e(e)
    }
}
