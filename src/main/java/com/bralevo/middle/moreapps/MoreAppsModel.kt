/*
 * Contract for a list of promoted apps: it loads the lists, builds and starts downloads, and
 * streams apps whose download has finished.
 */
package com.bralevo.middle.moreapps

import android.content.Context
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import kotlinx.coroutines.flow.Flow

interface MoreAppsModel {
    suspend fun getMoreApps(context: Context): List<AppInfo>?
    suspend fun getMainScreenMoreApps(context: Context): List<AppInfo>?
    suspend fun downloadItemForApp(context: Context, appInfo: AppInfo): DownloadItem

    fun downloadApp(appModel: AppInfo, downloadItem: DownloadItem)

    /**
     * Emits each app once its download completes.
     */
    fun downloadedAppsFlow(): Flow<AppInfo>

    fun onResume()

    fun onPause()
}
