/*
 * Logs the throwable and emits nothing to the Unit collector.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.subscribeCollectIn3(throwed: Throwable, logger: Logger) {
    logger.e(throwed)
}
