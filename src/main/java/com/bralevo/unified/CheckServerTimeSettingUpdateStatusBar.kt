/*
 * Fetches a login offset on the supplied coroutine context, then passes the current login state
 * and elapsedRealtime minus that offset to the status bar's setSessionTimerState; if the fetch is
 * cancelled or throws, elapsedRealtime is passed unadjusted instead.
 */
package com.bralevo.unified

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Function class that updates the status bar with the server time
 */
class CheckServerTimeSettingUpdateStatusBar(
    private val context: CoroutineContext,
    private val activity: BaseActivity
) {
    /**
     * Gets the server time and updates the status bar
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val timeOffset = withContext(context) { CheckServerTimeSettingLoginOffset(activity).invoke() }
            // With elapsedRealtime at 100000 and an offset of 30000, the value passed is 70000;
            // nothing is called when timeStatusBarView is null.
            activity.timeStatusBarView?.setSessionTimerState(activity.userService.userState.isLoggedIn, SystemClock.elapsedRealtime() - timeOffset)
        } catch (cancel: CancellationException) {
            activity.timeStatusBarView?.setSessionTimerState(activity.userService.userState.isLoggedIn, SystemClock.elapsedRealtime())
        } catch (error: Throwable) {
            // Any other failure takes the same path as cancellation, as if the offset were zero.
            activity.timeStatusBarView?.setSessionTimerState(activity.userService.userState.isLoggedIn, SystemClock.elapsedRealtime())
        }
    }
}
