/*
 * Error handler that drops the throwable and emits nothing.
 */
package com.bralevo.unified.dialogs.toaster

import kotlinx.coroutines.flow.FlowCollector

class IgnoreFlowError {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {}
}
