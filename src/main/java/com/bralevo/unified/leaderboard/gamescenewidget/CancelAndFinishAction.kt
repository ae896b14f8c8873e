/*
 * Wraps a job and a callback as a no-argument function object.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.commons.utils.corouatines.cancelSafely

import kotlinx.coroutines.Job

internal class CancelAndFinishAction(
    private val job: Job,
    private val animationFinishedCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The job is cancelled before the finished callback runs, in that order on every call.
        job.cancelSafely()
        animationFinishedCallback()
    }
}
