/*
 * Forwards only the isLoggedIn flag of each user state downstream, in order, suspending while the
 * downstream emit suspends.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMapBooleanCollector(private val downstream: FlowCollector<Boolean>) :
      FlowCollector<UserState> {
  public override suspend fun emit(it: UserState) {
    this.downstream.emit(it.isLoggedIn)
  }
}
