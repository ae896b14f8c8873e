/*
 * Bridges callback code into suspension: the caller switches to the given context, Unconfined by
 * default, and waits until the block's continuation is resumed through complete().
 */
package com.bralevo.unified.commons.utils.corouatines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun completableCoroutine(
    context: CoroutineContext = Dispatchers.Unconfined,
    crossinline block: (Continuation<Unit>) -> Unit
) {
    withContext(context) {
        // The block must resume the continuation once; a second resume throws
        // IllegalStateException.
        suspendCoroutine<Unit> { block(it) }
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Continuation<Unit>.complete() {
    resumeWith(Result.success(Unit))
}
