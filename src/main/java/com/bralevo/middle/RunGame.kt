/*
 * Launches a game: geoComplyHelper's dialog check runs on the supplied coroutine context using the
 * dialog activity's fragment manager, then the game layer starts the game with the other activity.
 * Any throwable, cancellation included, is logged rather than rethrown.
 */
package com.bralevo.middle

import androidx.fragment.app.FragmentActivity

import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Run a game specified by parameters
 *
 * @see LaunchGameParams
 */
suspend fun MiddleLayer.runGame(
    context: CoroutineContext,
    logger: Logger,
    activity: FragmentActivity,
    params: LaunchGameParams,
    dialogActivity: FragmentActivity,
) {
    try {
        withContext(context) {
            geoComplyHelper.showDialogIfNeeded(dialogActivity.supportFragmentManager)
        }
        // Runs outside withContext, on the caller's context, and only after the dialog step
        // returns.
        gameLayer.startGame(activity, params)
    } catch (e: Throwable) {
        // Cancellations are wrapped so the log shows where they were caught
        val error = if (e is CancellationException) {
            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
        } else {
            e
        }
        logger.e(error)
    }
}
