/*
 * Logs a throwable from a UserState flow through Logger.e; the collector receives no value.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

private fun FlowCollector<UserState>.logUserStateError(e: Throwable) {
        Logger.e(e)
    }
