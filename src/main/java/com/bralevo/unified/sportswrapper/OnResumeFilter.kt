/*
 * Wraps an upstream flow of nullable strings so each collection routes values through
 * OnResumeFilterCollector, which drops empty strings.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilter(private val upstream: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(OnResumeFilterCollector(collector))
    }
}
