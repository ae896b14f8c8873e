/*
 * Forwards each value to the wrapped collector except the empty string; null still passes, since
 * null != "".
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFilterCollector(private val collector: FlowCollector<String?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != "") collector.emit(value)
    }
}
