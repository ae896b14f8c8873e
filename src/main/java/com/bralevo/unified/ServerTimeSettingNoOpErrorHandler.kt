/*
 * Accepts a String flow collector and a nullable error, ignores both, and emits nothing.
 */
package com.bralevo.unified

import kotlinx.coroutines.flow.FlowCollector

class ServerTimeSettingNoOpErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        // No-Op
    }
}
