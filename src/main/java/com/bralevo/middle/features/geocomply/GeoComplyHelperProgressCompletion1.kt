/*
 * Suspends the caller until its continuation, stored in helper.continuation (replacing any earlier
 * one), is resumed.
 */
package com.bralevo.middle.features.geocomply

import kotlin.coroutines.suspendCoroutine

private class GeoComplyHelperProgressCompletion1(
    private val helper: GeoComplyHelper
) {
    suspend fun run() {
        suspendCoroutine<Unit> { continuation ->
            helper.continuation = continuation
        }
    }
}
