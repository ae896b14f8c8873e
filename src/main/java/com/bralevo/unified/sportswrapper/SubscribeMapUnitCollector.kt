/*
 * For every boolean, whatever its value, emits true to the presenter's shared isFirstLaunch first,
 * then Unit downstream.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.FlowCollector

class SubscribeMapUnitCollector(private val downstream: FlowCollector<Unit>) :
      FlowCollector<Boolean> {
  public override suspend fun emit(it: Boolean) {
    SportsWrapperPresenter.isFirstLaunch.emit(true)
    this.downstream.emit(Unit)
  }
}
