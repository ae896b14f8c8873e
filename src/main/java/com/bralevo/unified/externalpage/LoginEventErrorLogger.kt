/*
 * Flow error callback that hands the thrown error to logger.e and emits nothing more into the
 * collector.
 */
package com.bralevo.unified.externalpage

import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.flow.FlowCollector

class LoginEventErrorLogger(private val logger: Logger) {

    suspend operator fun invoke(collector: FlowCollector<in LoginEvent>, error: Throwable) {
        logger.e(error)
    }
}
