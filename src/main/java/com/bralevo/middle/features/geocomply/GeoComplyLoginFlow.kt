/*
 * Turns a stream of user states into a stream of logged-in flags by wrapping the downstream
 * collector in a mapping collector.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GeoComplyLoginFlow(private val source: Flow<UserState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GeoComplyLoginMapCollector(collector))
    }
}
