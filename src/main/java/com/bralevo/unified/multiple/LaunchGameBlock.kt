package com.bralevo.unified.multiple

import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun MultipleGamesActivity.launchGameBlock(context: CoroutineContext, params: LaunchGameParams) {
    try {
        // The geo check runs in the caller-supplied context and must finish before launchGame, so
        // the game is never launched after a failed check.
        withContext(context) {
            lobby.makeGeoComplyCheck(this@launchGameBlock)
        }
        lobby.launchGame(this@launchGameBlock, params)
    } catch (e: Throwable) {
        Logger.e(if (e is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e) else e)
        // Any failure in the check or the launch, including cancellation, is logged and
        // force-closes the activity.
        closeForce()
    }
}
