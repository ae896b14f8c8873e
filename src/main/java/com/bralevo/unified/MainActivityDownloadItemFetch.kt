/*
 * Looks up one app's download record through the middle layer's more-apps model.
 */
package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo

internal suspend fun MainActivity.fetchDownloadItem(appModel: AppInfo): DownloadItem {
    return middleLayer.moreAppsModel.downloadItemForApp(this@fetchDownloadItem, appModel)
}
