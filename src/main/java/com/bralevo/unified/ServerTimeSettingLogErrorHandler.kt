/*
 * Takes a String flow collector and an error, logs the error, and emits nothing.
 */
package com.bralevo.unified

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class ServerTimeSettingLogErrorHandler(private val logger: Logger) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        logger.e(e)
    }
}
