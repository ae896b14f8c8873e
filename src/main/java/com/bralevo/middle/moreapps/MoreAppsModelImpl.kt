/*
 * Loads promoted-app lists from the repository's config and marks each app with whether it is
 * installed on the device. It also downloads app files through the shared DownloadManager and
 * emits finished apps to collectors of downloadedAppsFlow. A download is tracked in
 * currentDownloads from downloadApp until the download listener sees it finish or fail. onResume
 * and onPause gate emission: apps that finish while paused wait in a queue until the next
 * onResume.
 */
package com.bralevo.middle.moreapps

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.bralevo.middle.data.Repository
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.model.AppInfo
import com.bralevo.rx.RxBridge.toRx2
import java.io.File
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import rx.Single
import rx.subjects.PublishSubject

class MoreAppsModelImpl constructor(private val repository: Repository) : MoreAppsModel {

    companion object {
        private const val DOWNLOADED_APPS_DIRECTORY = "downloaded_apps"
    }

    /**
     * A PublishSubject only delivers to current subscribers, which is why apps finishing while
     * paused are queued rather than emitted.
     */
    private val downloadedAppsPublishSubject = PublishSubject.create<AppInfo>()

    private var isResumed: Boolean = false

    /**
     * Links a started DownloadItem to its app, so listener callbacks for downloads this class did
     * not start are ignored.
     */
    private val currentDownloads = HashMap<DownloadItem, AppInfo>()
    private val delayedInstallations: Queue<AppInfo> = LinkedList()

    private val downloadServiceListener = object : DownloadService.DownloadServiceListener {
        override fun stateChanged(downloadItem: DownloadItem) {
            // Removing the entry on the Downloaded state means each app is emitted or queued at
            // most once.
            if (currentDownloads.containsKey(downloadItem) && downloadItem.state == DownloadItem.State.Downloaded) {
                val downloadedApp = currentDownloads.remove(downloadItem)
                // Installation prompts are held back until the screen is resumed
                if (isResumed) {
                    downloadedAppsPublishSubject.onNext(downloadedApp)
                } else {
                    delayedInstallations.offer(downloadedApp)
                }
            }
        }

        override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {}

        // A failed download is dropped without emitting, so collectors never see that app.
        override fun onFailed(downloadItem: DownloadItem, exception: java.lang.Exception?) {
            currentDownloads.remove(downloadItem)
        }
    }

    /**
     * Registers the listener at construction, so it observes every download started afterwards.
     */
    init {
        DownloadManager
            .get()!!
            .addListener(downloadServiceListener)
    }

    private fun checkInstalledState(context: Context, appInfos: List<AppInfo>) {
        for (appInfo in appInfos) {
            appInfo.isInstalled = isAppInstalled(context, appInfo.applicationId)
        }
    }

    private fun isAppInstalled(context: Context, packageName: String?): Boolean {
        val pm = context.packageManager
        // A null package name is passed as an empty string. Without a launch intent, the app
        // counts as not installed.
        val launchIntent = pm.getLaunchIntentForPackage(packageName.orEmpty()) ?: return false
        val appsList = pm.queryIntentActivities(
            launchIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return appsList.size > 0
    }

    /**
     * Drains the queue in first-in, first-out order, so apps are emitted in the order they
     * finished downloading.
     */
    private fun runDelayedInstallations() {
        while (!delayedInstallations.isEmpty()) {
            downloadedAppsPublishSubject.onNext(delayedInstallations.poll())
        }
    }

    override fun downloadApp(appModel: AppInfo, downloadItem: DownloadItem) {
        // The entry is stored before the download starts, so the listener can match this item
        // whenever it reports a state change.
        currentDownloads[downloadItem] = appModel
        DownloadManager
            .get()!!
            .download(downloadItem)
    }

    override suspend fun downloadItemForApp(context: Context, appInfo: AppInfo): DownloadItem {
        return Single.fromCallable<DownloadItem> {
            // Joins the link's hash code with its last path segment. For example, hash 123 and
            // segment app.apk give the id 123app.apk.
            val itemId = "${appInfo.googlePlayLink?.hashCode() ?: 0}${Uri.parse(appInfo.googlePlayLink).lastPathSegment}"
            val appsDownloadDir = File(context.getExternalFilesDir(null), DOWNLOADED_APPS_DIRECTORY)
            if (!appsDownloadDir.exists()) {
                appsDownloadDir.mkdirs()
            }
            val downloadLocalFile = File(appsDownloadDir, "$itemId")
            DownloadItemProvider
                .get()
                .forSimpleUrl(appInfo.googlePlayLink!!, downloadLocalFile)
        }
            .toRx2()
            .await()
    }

    /**
     * The RxJava 1 subject is bridged to RxJava 2 and then to a Flow. Each collector only receives
     * apps emitted after it starts collecting.
     */
    override fun downloadedAppsFlow(): Flow<AppInfo> = downloadedAppsPublishSubject
        .toRx2()
        .asFlow()

    override suspend fun getMainScreenMoreApps(context: Context): List<AppInfo>? {
        val mainScreenMoreApps = repository.moreAppsConfig?.mainScreenAppsInfo ?: throw IllegalStateException("moreAppsConfig is missed")
        // The list is copied before filtering, but its AppInfo objects are shared, so the
        // isInstalled flags are written onto the config's own items.
        val filteredApps = mainScreenMoreApps.toMutableList()
        val iterator = filteredApps.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.isEmpty(item.applicationId) || TextUtils.isEmpty(item.googlePlayLink)) {
                iterator.remove()
            }
        }
        checkInstalledState(context, filteredApps)
        return filteredApps
    }

    override suspend fun getMoreApps(context: Context): List<AppInfo>? {
        // Unlike the main-screen list, this returns the config's list itself without filtering.
        val mainScreenMoreApps = repository.moreAppsConfig?.appsInfo ?: throw IllegalStateException("moreAppsConfig is missed")
        checkInstalledState(context, mainScreenMoreApps)
        return mainScreenMoreApps
    }

    override fun onResume() {
        isResumed = true
        runDelayedInstallations()
    }

    override fun onPause() {
        isResumed = false
    }

}
