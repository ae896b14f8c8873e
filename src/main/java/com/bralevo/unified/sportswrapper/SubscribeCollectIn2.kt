/*
 * Ignores both the Unit collector and the nullable throwable it receives.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.subscribeCollectIn2(it: Throwable?) {
}
