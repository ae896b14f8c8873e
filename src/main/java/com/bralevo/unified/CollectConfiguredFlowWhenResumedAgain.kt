/*
 * Collects the given flow each time the lifecycle owner reaches RESUMED; repeatOnLifecycle cancels
 * collection when the owner leaves that state.
 */
package com.bralevo.unified

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectConfiguredFlowWhenResumedAgain(configuredFlow: Flow<*>) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        configuredFlow.collectConfiguredFlow()
    }
}
