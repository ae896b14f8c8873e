/*
 * Handles an error in a LoginEvent flow by doing nothing.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.userservice.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler that ignores every error, including null, and emits nothing.
 */
internal class LoginEventErrorIgnorer : suspend (FlowCollector<LoginEvent>, Throwable?) -> Unit {
	/**
	 * Emits no replacement event, so collectors receive nothing for the error.
	 */
	override suspend fun invoke(collector: FlowCollector<LoginEvent>, error: Throwable?) {}
}
