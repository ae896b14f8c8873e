/*
 * Drives the automatic game-removal settings screen by reading and writing the removal flag and
 * period held in the middle layer's game management. onResume pushes the stored flag and period to
 * the view. onViewCreated fetches the downloaded-games size on the IO dispatcher, then fills the
 * storage figures on the UI scope. Both setters send an analytics event before storing the new
 * value. Every period label comes from one shared localized template.
 */
package com.bralevo.unified.gamemanagement.auto

import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameManagementAutoPresenter(
    view: GameManagementAutoContract.View,
    navigator: GameManagementAutoContract.Navigator?,
    private val middleLayer: MiddleLayer,
    private val uiScope: CoroutineScope
) :
    HeaderPresenter<GameManagementAutoContract.View, GameManagementAutoContract.Navigator>(
        view,
        navigator
    ),
    GameManagementAutoContract.Presenter {

    companion object {

        /**
         * Read from I18N once, on first use of the companion, then reused for every label; each
         * caller swaps the "{0}" placeholder for the period number, matching case exactly.
         */
        private var WEEKS_STRING = I18N.get("LOBBY_GAME_MANAGEMENT_AUTO_REMOVAL_WEEKS_PLURAL")
    }

    override fun onResume() {
        super.onResume()

        // Label and number come from the same stored period, e.g. a period of 2 gives the template
        // with "{0}" replaced by "2".
        view.setAutoRemovalState(
            middleLayer.gameManagement.autoRemovingStatus,
            middleLayer.gameManagement.autoRemovingPeriod,
            WEEKS_STRING.replace(
                "{0}",
                middleLayer.gameManagement.autoRemovingPeriod.toString(),
                false
            )
        )
        view.setAutoRemovalStatus(middleLayer.gameManagement.autoRemovingStatus)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The new Job makes it the parent of the IO block instead of the launching coroutine's
        // job.
        val context = Dispatchers.IO + Job()
        uiScope.launch(EmptyCoroutineContext) {
            try {
                val installedGamesSize = withContext(context) {
                    middleLayer.gameManagement.getDownloadedGamesSize()
                }

                // Used space is split into games and the rest, e.g. 10 used with 4 of games gives
                // 6 and 4; the fourth argument repeats the games size and the fifth is 0.
                view.setSizes(
                    middleLayer.gameManagement.totalSpace,
                    middleLayer.gameManagement.usedSpace - installedGamesSize,
                    installedGamesSize,
                    installedGamesSize,
                    0,
                    middleLayer.gameManagement.freeSpace
                )
                view.animateProgress()
            } catch (e: Throwable) {
                // Cancellations are wrapped so the log shows which class was cancelled
                Logger.e(
                    if (e is CancellationException) {
                        // The frame at index 2 of the current thread's stack names the class in
                        // the message, and the original exception is kept as the cause.
                        CancellationException(
                            "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                            e
                        )
                    } else {
                        e
                    }
                )
            }
        }
    }

    override fun setAutoRemovalStatus(enabled: Boolean) {
        middleLayer.analytics.sendEvent(
            Events.just(if (enabled) "auto_game_removal_on" else "auto_game_removal_off")
        )

        middleLayer.gameManagement.autoRemovingStatus = enabled
        // Enabling only stores the flag and leaves the view alone; disabling also resets the
        // period to the repository's configured default and redraws the label with it.
        if (!enabled) {
            middleLayer.gameManagement.autoRemovingPeriod =
                middleLayer.repository.gamesAutoremovalConfig.defaultValue
            view.setAutoRemovalState(
                enabled,
                middleLayer.repository.gamesAutoremovalConfig.defaultValue,
                WEEKS_STRING.replace(
                    "{0}",
                    middleLayer.repository.gamesAutoremovalConfig.defaultValue.toString(),
                    false
                )
            )
        }
    }

    override fun setAutoRemovalValue(days: Int) {
        middleLayer.analytics.sendEvent(
            Events.just("auto_game_removal_frequency").withPlaceholder(
                "{auto_game_removal_frequency}",
                days.toString()
            )
        )

        // The chosen value is stored without any range check, and the view redraws with the
        // current flag, which this call does not change.
        middleLayer.gameManagement.autoRemovingPeriod = days
        view.setAutoRemovalState(
            middleLayer.gameManagement.autoRemovingStatus,
            days,
            WEEKS_STRING.replace(
                "{0}",
                days.toString(),
                false
            )
        )
    }
}
