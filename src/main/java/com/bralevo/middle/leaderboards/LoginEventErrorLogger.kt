/*
 * Logs a failure from a flow of login events through the injected logger, emitting nothing to the
 * collector.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class LoginEventErrorLogger(private val logger: Logger) {
    suspend operator fun invoke(collector: FlowCollector<in LoginEvent?>, e: Throwable) {
        logger.e(e)
    }
}
