/*
 * Restarts collection of the flow each time the owner becomes resumed and cancels it when the
 * owner pauses, suspending until the owner is destroyed.
 */
package com.bralevo.unified

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectSecondConfiguredFlowWhenResumed(
    private val owner: LifecycleOwner,
    private val configuredFlow: Flow<*>,
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CollectSecondConfiguredFlow(configuredFlow).run()
        }
    }
}
