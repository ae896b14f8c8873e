/*
 * Turns each upstream boolean into a Unit through a wrapping collector, discarding the boolean's
 * value.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMapUnit(private val upstream: Flow<Boolean>) : Flow<Unit> {
  public override suspend fun collect(collector: FlowCollector<Unit>) {
    this.upstream.collect(SubscribeMapUnitCollector(collector))
  }
}
