/*
 * Error handler for the login flow that passes each error to the logger.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class GeoComplyLoginErrorLogger(private val logger: Logger) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        logger.e(error)
    }

}
