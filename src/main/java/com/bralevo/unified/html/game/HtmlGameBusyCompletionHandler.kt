/*
 * Accepts a busy-event flow's completion, with its throwable or null, and ignores both arguments.
 */
package com.bralevo.unified.html.game

import com.bralevo.unified.commons.busy.BusyManager

import kotlinx.coroutines.flow.FlowCollector

class HtmlGameBusyCompletionHandler {

    @Suppress("UNUSED_PARAMETER")
    fun handle(collector: FlowCollector<in BusyManager.BusyEvent>, e: Throwable?) {

    }
}
