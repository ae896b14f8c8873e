/*
 * Collects a flow only while the owner is resumed: repeatOnLifecycle starts a fresh collection
 * each time RESUMED is reached and cancels it when the owner leaves that state.
 */
package com.bralevo.unified

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectConfiguredFlowWhenResumed(
    private val owner: LifecycleOwner,
    private val configuredFlow: Flow<*>,
) {
    /**
     * Suspends until the owner is destroyed, so callers should launch it in its own coroutine.
     */
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectConfiguredFlow(configuredFlow).run()
        }
    }
}

suspend fun LifecycleOwner.collectConfiguredFlowWhenResumed(configuredFlow: Flow<*>) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        configuredFlow.collectConfiguredFlow()
    }
}
