package com.bralevo.unified

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects and discards every value, so only the upstream's side effects matter.
 */
suspend fun Flow<*>.collectConfiguredFlow() {
    collect()
}
