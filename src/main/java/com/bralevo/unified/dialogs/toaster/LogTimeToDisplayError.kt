/*
 * Logs a throwable from a Long flow through Logger.e, emitting nothing.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<Long>.logTimeToDisplayError(e: Throwable) {
        Logger.e(e)
    }
