/*
 * Presents a list of other apps and reacts to taps on them. Installed apps are opened, and
 * downloaded packages are copied into app-private storage and handed to the installer; other items
 * go to Google Play or start a download through the shared DownloadManager. onResume fetches the
 * list off the main thread and shows it on the caller-supplied scope, logging any failure.
 */
package com.bralevo.unified.moreapp

import android.content.Context
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.model.AppInfo
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreAppsPresenter(view: MoreAppsContract.View,
                        navigator: MoreAppsContract.Navigator,
                        val middleLayer: MiddleLayer,
                        private val uiScope: CoroutineScope)
    : HeaderPresenter<MoreAppsContract.View, MoreAppsContract.Navigator>(view, navigator), MoreAppsContract.Presenter {

    override fun headerClicked() {
        view.scrollContentUp()
    }

    override fun onItemClick(appModel: AppInfo, downloadItem: DownloadItem?) {
        if (appModel.isInstalled) {
            navigator!!.openExternalApp(appModel.applicationId)
        } else {
            // Reaching this branch requires a non-null downloadItem; a null one throws here.
            when (downloadItem!!.state) {
                // The installer gets the private copy, not the downloaded file, and only the first
                // file of the item is used.
                DownloadItem.State.Downloaded -> AndroidUtils.installApplication(copyFileToInternalMemory(downloadItem.files[0], view.getContext()), view.getContext())

                else -> {
                    // A Google Play link takes precedence over downloading inside the app.
                    if (AndroidUtils.isGooglePlayLink(appModel.googlePlayLink))
                        AndroidUtils.openInGooglePlay(view.getContext(), appModel.googlePlayLink)
                    else
                        DownloadManager.get()!!.download(downloadItem)
                }
            }
        }
    }
    override fun onProgressClick(downloadItem: DownloadItem) {
        // Any state other than Paused pauses, so a tap while downloading pauses and a tap while
        // paused resumes.
        if (downloadItem.state == DownloadItem.State.Paused)
            DownloadManager.get()!!.download(downloadItem)
        else
            DownloadManager.get()!!.pauseDownload(downloadItem)
    }

    private fun copyFileToInternalMemory(source: File, context: Context): File {
        // Removes an earlier copy with the same name before writing.
        context.deleteFile(source.name)
        try {
            val inputStream = FileInputStream(source)
            val outputStream = context.openFileOutput(source.name, Context.MODE_PRIVATE)
            val buffer = ByteArray(1024)
            var length: Int
            length = inputStream.read(buffer)
            // read returns -1 at end of stream, so the loop ends there.
            while (length > 0) {
                outputStream.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
            outputStream.flush()
            inputStream.close()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            Logger.e(e)
        } catch (e: IOException) {
            Logger.e(e)
        }

        val file = File(context.filesDir, source.name)
        // ownerOnly is false, so every process can read the file, including the installer.
        file.setReadable(true, false)
        return file
    }

    override fun onResume() {
        super.onResume()
        // The blocking fetch runs on the IO dispatcher under its own new Job.
        val context: CoroutineContext = Dispatchers.IO + Job()
        uiScope.launch(EmptyCoroutineContext) {
            try {
                val apps = withContext(context) {
                    middleLayer.moreAppsModel.getMoreApps(view.getContext())
                }
                // A null result is shown as an empty list.
                view.showApps(apps.orEmpty())
            } catch (exc: Throwable) {
                // Cancellations are wrapped so the log shows which class was cancelled
                val error = if (exc is CancellationException)
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, exc)
                else
                    exc
                Logger.e(error)
            }
        }
    }
}
