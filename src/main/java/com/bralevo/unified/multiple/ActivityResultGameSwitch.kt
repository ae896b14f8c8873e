/*
 * Runs ActivityResultGameSwitchStep on the given coroutine context, then asks the lobby to switch
 * to the launched game unless it is already the model's pending game. Every throwable,
 * cancellation included, is logged and not rethrown, so invoke always returns normally.
 */
package com.bralevo.unified.multiple

import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ActivityResultGameSwitch(
    private val context: CoroutineContext,
    private val logger: Logger,
    private val gameParams: LaunchGameParams,
    private val activity: MultipleGamesActivity
) {
    suspend operator fun invoke() {
        try {
            withContext(context) { ActivityResultGameSwitchStep(activity).invoke() }
            // The switch runs only after the step completes; a null pendingGame gives a null id,
            // so it switches unless gameId is also null.
            if (gameParams.gameId != activity.model.pendingGame?.id) {
                activity.lobby.switchGame(activity, gameParams)
            }
        } catch (throwable: Throwable) {
            // Cancellations are wrapped with the calling class name before being logged
            logger.e(if (throwable is CancellationException) {
                CancellationException("Cancellation of "+ Thread.currentThread().stackTrace[2].className, throwable)
            } else throwable)
        }
    }
}
