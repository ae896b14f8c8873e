package com.bralevo.unified

import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callback on completion of the user state flow.
 *
 * Class that ignores the outcome of observing the user state.
 */
class ObserveServerTimeSettingError() {
    /**
     * Does nothing with the completion of the user state flow.
     *
     * @param collector The FlowCollector to which the UserState is being emitted.
     * @param throwable The error that occurred, if any.
     */
    suspend operator fun invoke(collector: FlowCollector<in UserState>, throwable: Throwable?) {
    }
}
