/*
 * Parks the coroutine in helper.continuation, overwriting any earlier one, until it is resumed.
 */
package com.bralevo.middle.features.geocomply

import kotlin.coroutines.suspendCoroutine

private class GeoComplyHelperProgressCompletion2(
    private val helper: GeoComplyHelper
) {
    suspend fun run() {
        suspendCoroutine<Unit> { continuation ->
            helper.continuation = continuation
        }
    }
}
