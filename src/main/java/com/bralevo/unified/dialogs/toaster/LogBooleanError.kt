/*
 * Logs a throwable from a Boolean flow through Logger.e, emitting nothing.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<Boolean>.logBooleanError(e: Throwable) {
            Logger.e(e)
    }
