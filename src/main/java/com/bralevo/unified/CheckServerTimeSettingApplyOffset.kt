package com.bralevo.unified

import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Function class that applies the server time offset
 */
class CheckServerTimeSettingApplyOffset(private val context: CoroutineContext, private val activity: BaseActivity) {
    /**
     * Gets the server time offset and applies it to the status bar
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Whatever happens, the status bar gets an offset; on failure or cancellation it gets a
        // default ServerTimeOffsetInfo.
        try {
            // Only the fetch runs on the given context; the view update happens on the caller's
            // context.
            val timeOffsetInfo = withContext(context) { CheckServerTimeSettingOffset(activity).invoke() }
            activity.timeStatusBarView?.setTimeOffset(timeOffsetInfo)
        } catch (cancel: CancellationException) {
            activity.timeStatusBarView?.setTimeOffset(ServerTimeOffsetInfo())
        } catch (error: Throwable) {
            activity.timeStatusBarView?.setTimeOffset(ServerTimeOffsetInfo())
        }
    }
}
