/*
 * Decides how to act on a chosen app. It fetches the app's download record on the given context,
 * then either opens, installs, redirects to Google Play or starts a download. It finally returns
 * to the more-apps screen, and any failure is logged rather than thrown.
 */
package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.openAppAction(
    context: CoroutineContext,
    logger: Logger,
    appModel: AppInfo
) {
    try {
        val downloadItem = withContext(context) {
            fetchDownloadItem(appModel)
        }
        when {
            appModel.isInstalled -> openExternalApp(appModel.applicationId)

            downloadItem.state == DownloadItem.State.Downloaded ->
                AndroidUtils.installApplication(downloadItem.files[0], this)

            appModel.googlePlayLink?.let { AndroidUtils.isGooglePlayLink(it) } == true ->
                AndroidUtils.openInGooglePlay(this, appModel.googlePlayLink)

            else -> middleLayer.moreAppsModel.downloadApp(appModel, downloadItem)
        }
        // Reached after whichever branch ran, and skipped if that branch threw.
        showMoreAppsScreen()

    } catch (exc: Throwable) {
        // Cancellations are rewrapped with the name of the calling class
        val error = if (exc is CancellationException) {
            CancellationException(
                "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                exc
            )
        } else {
            exc
        }
        logger.e(error)
    }
}
