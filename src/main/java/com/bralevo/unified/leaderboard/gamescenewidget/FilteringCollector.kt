/*
 * Wraps a collector and forwards a value downstream only when it is false, dropping every true
 * value.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    // Passes on only false values
    override suspend fun emit(value: T) {
        // Every value must be a Boolean at runtime, because this cast throws ClassCastException
        // for any other type.
        when (value as Boolean) {
            false -> collector.emit(value)
            true -> Unit
        }
    }
}
