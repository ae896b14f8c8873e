/*
 * Maps each upstream user state to its logged-in flag by collecting upstream through a wrapping
 * collector on every collect call.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMapBoolean(private val upstream: Flow<UserState>) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    this.upstream.collect(SubscribeMapBooleanCollector(collector))
  }
}
