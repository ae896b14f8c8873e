/*
 * Each entry point forwards to a block on MultipleGamesActivity or to a one-shot step object and
 * hands it Dispatchers.Main. The launch, login-result and game-result calls first switch to the
 * main thread with withContext. The others run their step on the caller's dispatcher and leave the
 * switch to the step.
 */
package com.bralevo.unified.multiple

import android.content.Intent
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The work MultipleGamesActivity starts in its lifecycle scope (on the IO dispatcher): each step
 * runs on the main thread, since it shows dialogs or starts screens, and logs what fails instead of
 * throwing it into the scope.
 */
internal object MultipleGamesActivityProcessor {

    /** Shows the casino scope dialog when the lobby requires it. */
    suspend fun onCreate(logger: Logger, activity: MultipleGamesActivity) = coroutineScope {
        // If executeOnCreate starts children in this scope, onCreate returns only after they
        // finish.
        executeOnCreate(Dispatchers.Main, logger, activity)
    }

    /** Passes the geo check, then launches the installed game, or closes the game screen. */
    suspend fun executeLaunchInstalledGame(
        logger: Logger,
        activity: MultipleGamesActivity,
        params: LaunchGameParams,
        gamesActivity: MultipleGamesActivity
    ) {
        // The context switch comes first, so launchGameBlock itself starts on the main thread.
        withContext(Dispatchers.Main) { gamesActivity.launchGameBlock(Dispatchers.Main, params) }
    }

    /** Logs the player out and closes the game screen. */
    suspend fun executeLogOut(logger: Logger, activity: MultipleGamesActivity, gamesActivity: MultipleGamesActivity) {
        // Called without a switch, so logOutBlock starts on the caller's dispatcher and receives
        // Main to move to.
        gamesActivity.logOutBlock(Dispatchers.Main, logger)
    }

    /** Passes the geo check, then handles the login result. */
    suspend fun executeLoginResult(
        logger: Logger,
        activity: MultipleGamesActivity,
        data: Intent?,
        gamesActivity: MultipleGamesActivity
    ) {
        withContext(Dispatchers.Main) { gamesActivity.onActivityResultBlock(Dispatchers.Main, logger, data) }
    }

    /** Passes the geo check, then switches to the game chosen on the other screen. */
    suspend fun executeGameResult(
        logger: Logger,
        params: LaunchGameParams,
        activity: MultipleGamesActivity,
        gamesActivity: MultipleGamesActivity
    ) {
        // The step object is built and run inside the main-thread context, once per call.
        withContext(Dispatchers.Main) { ActivityResultGameSwitch(Dispatchers.Main, logger, params, gamesActivity).invoke() }
    }

    /** Logs out and closes the game screen (alert 7). */
    suspend fun executeAlertAction7(logger: Logger, activity: MultipleGamesActivity, gamesActivity: MultipleGamesActivity) {
        // Runs on the caller's dispatcher; AlertLogoutAndClose gets Main to switch to.
        AlertLogoutAndClose(Dispatchers.Main, logger, gamesActivity).invoke()
    }

    /** Logs out and closes the game screen (alert 8). */
    suspend fun executeAlertAction8(logger: Logger, activity: MultipleGamesActivity, gamesActivity: MultipleGamesActivity) {
        AlertLogoutAndCloseSecond(Dispatchers.Main, logger, gamesActivity).invoke()
    }
}

/** The create step of the game screen: the scope dialog. */
internal suspend fun MultipleGamesActivity.executeOnCreateBlock() {
    // A new ShowScopeDialog is created for each call and runs on whatever dispatcher calls this.
    ShowScopeDialog(this).invoke()
}

/**
 * The step before a game chosen on another screen is switched to: the geo check.
 */
class ActivityResultGameSwitchStep(
    private val activity: MultipleGamesActivity
) {
    suspend operator fun invoke() {
        // Suspends until the geo check returns, on the caller's dispatcher.
        activity.onActivityResultGeoComplyCheck()
    }
}
