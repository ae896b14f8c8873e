/*
 * Logs a throwable from a flow of Boolean pairs through Logger.e, emitting nothing.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.utils.Logger

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<Pair<Boolean, Boolean>>.logPairError(e: Throwable) {
        Logger.e(e)
    }
