/*
 * Forwards only the logged-in flag of each user state to the wrapped collector; repeated values
 * pass through unchanged.
 */
package com.bralevo.middle.features.geocomply

import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.FlowCollector

class GeoComplyLoginMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<UserState> {

    override suspend fun emit(value: UserState) {
        collector.emit(value.isLoggedIn)
    }

}
