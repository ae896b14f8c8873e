/*
 * Fetches the game codes for one bonus dialog on the given coroutine context, then shows them in a
 * bonus notification through the activity's lobby. Any failure, cancellation included, is logged
 * and swallowed, so run always returns normally.
 */
package com.bralevo.unified

import com.bralevo.middle.bonusdetails.BonusDetailsManager
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class BonusDetailsRequest (
        private val context: CoroutineContext,
        private val logger: Logger,
        private val activity: MainActivity,
        private val bonusDetailsManager: BonusDetailsManager,
        private val dialogId: String
) {

    suspend fun run() {
        try {
            // Only the fetch runs on the injected context; the notification is shown after
            // withContext returns, back on the caller's context.
            val gamesMapResult = withContext(context) {
                bonusDetailsManager.fetchBonusDetailGameCodes(dialogId)
            }
            with(activity.middleLayer.lobby) {
                showBonusNotificationWithGames(activity.supportFragmentManager, gamesMapResult, "BonusDetailDialog")
            }
        } catch (t: Throwable) {
            logger.e(if (t is CancellationException) {
                CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t)
            } else t)
        }
    }
}
