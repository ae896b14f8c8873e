package com.bralevo.unified

import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callback to log the error thrown from observing the user state.
 *
 * Class that logs the error when the observation of the user state fails.
 */
class ObserveServerTimeSettingLogError(private val logger: Logger) {
    /**
     * Logs the error when the observation of the user state fails.
     *
     * @param collector The FlowCollector to which the UserState is being emitted.
     * @param throwable The error that occurred.
     */
    suspend operator fun invoke(collector: FlowCollector<in UserState>, throwable: Throwable) {
        // Only logs; the collector is not emitted to, so the flow ends without a replacement value
        // after the error.
        logger.e(throwable)
    }
}
