/*
 * Collects a flow only for its side effects, dropping every value, and suspends until the flow
 * completes, fails or is cancelled.
 */
package com.bralevo.unified

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectConfiguredFlow(
    private val configuredFlow: Flow<*>,
) {
    suspend fun run() {
        configuredFlow.collect()
    }
}

suspend fun Flow<*>.collectConfiguredFlow() {
    collect()
}
