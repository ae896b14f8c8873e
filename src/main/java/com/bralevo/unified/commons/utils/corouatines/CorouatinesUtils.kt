/*
 * Offers coroutine helpers: shared and fresh scopes on the IO and Main dispatchers, cancellation
 * that tolerates null, launch wrappers that pass results, errors and completion to callbacks, and
 * a retry loop. execute and launchCatching catch failures the same way. Any Throwable,
 * cancellation included, goes to onError, and onComplete runs afterwards on every path.
 */
package com.bralevo.unified.commons.utils.corouatines

import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope is built once, on first access, from the getter below, so all callers share it. Each
 * direct read of newUiScope or newIoScope instead yields a new scope with its own Job.
 */
val uiScopeNonCancelable by lazy { newUiScope }
val ioScopeNonCancelable by lazy { newIoScope }

/**
 * The Deferred is a child of the withContext scope, which waits for its children, so this call
 * suspends until block ends and returns an already completed Deferred.
 */
suspend fun <T> asyncIO(block: suspend () -> T): Deferred<T> = withContext(Dispatchers.IO) {
    async { block() }
}

fun CoroutineScope?.cancelChildren() {
    this?.coroutineContext?.cancelChildren()
}

fun Job?.cancelSafely() {
    this?.let {
        // A null, completed or already cancelled job is left untouched.
        if (it.isActive) it.cancel()
    }
}

fun <T> CoroutineScope.execute(
    task: suspend () -> T,
    onError: (Throwable) -> Unit = Logger::e,
    onComplete: () -> Unit = {},
    context: CoroutineContext = Dispatchers.IO + Job(),
    onResult: (T) -> Unit = {}
) =
    launch {
        try {
            val result = withContext(context) {
                task()
            }
            // Runs in the launching scope's context once withContext has returned.
            onResult(result)
        } catch (throwable: Throwable) {
            // Cancellations are re-wrapped with the calling class name for easier tracing
            onError(
                if (throwable is CancellationException) {
                    // The new exception names the class found two frames up the current thread's
                    // stack and keeps the original as its cause.
                    CancellationException(
                        "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                        throwable
                    )
                } else {
                    throwable
                }
            )
        } finally {
            // Runs after either onResult or onError.
            onComplete()
        }
    }

val newIoScope get() = CoroutineScope(Dispatchers.IO + Job())
val newUiScope get() = CoroutineScope(Dispatchers.Main + Job())

fun CoroutineScope.launchCatching(context: CoroutineContext = EmptyCoroutineContext,
                                  onError: (Throwable) -> Unit = Logger::e,
                                  onComplete: () -> Unit = {},
                                  block: suspend CoroutineScope.() -> Unit) = launch(context) {
    try {
        block()
    } catch (throwable: Throwable) {
        // Cancellations are re-wrapped with the calling class name for easier tracing
        onError(
            if (throwable is CancellationException) {
                CancellationException(
                    "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                    throwable
                )
            } else {
                throwable
            }
        )
    } finally {
        onComplete()
    }
}

/**
 * Tries block up to times times, and each of the first times-1 Exceptions is logged and followed
 * by a delayMillis pause. For times=3, two guarded tries are followed by a third whose exception
 * propagates. For times<=1, block runs once, unguarded.
 */
suspend fun<T> withRetry(times: Int = 1, delayMillis: Long = 0L, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            Logger.e(e)
        }
        delay(delayMillis)
    }
    return block()
}
