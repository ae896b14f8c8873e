/*
 * Wraps a Continuation<Unit> as a () -> Unit callback that calls complete() on it when invoked.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.utils.corouatines.complete
import kotlin.coroutines.Continuation

internal class CompletionCallback(private val continuation: Continuation<Unit>) : () -> Unit {
    override fun invoke() = continuation.complete()
}
