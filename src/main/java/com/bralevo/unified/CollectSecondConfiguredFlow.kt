/*
 * Collects the flow, discarding values, until it completes, fails or is cancelled.
 */
package com.bralevo.unified

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectSecondConfiguredFlow(
    private val configuredFlow: Flow<*>,
) {
    suspend fun run() {
        configuredFlow.collect()
    }
}
