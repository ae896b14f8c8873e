package com.bralevo.unified

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Restarts collection each time the owner reaches RESUMED and cancels it when it drops below, so
 * collection only runs while resumed.
 */
suspend fun LifecycleOwner.collectConfiguredFlowWhenResumed(configuredFlow: Flow<*>) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        configuredFlow.collectConfiguredFlow()
    }
}
