/*
 * Flow callback with onCompletion's shape and a nullable cause; its empty body neither emits nor
 * throws.
 */
package com.bralevo.unified.externalpage

import com.bralevo.middle.userservice.LoginEvent

import kotlinx.coroutines.flow.FlowCollector

class LoginEventNoOpErrorHandler {

    // Ignores the completion cause
    suspend operator fun invoke(collector: FlowCollector<in LoginEvent>, error: Throwable?) {
    }
}
