/*
 * Adapts a download-item collector to accept app infos, converting each one through the middle
 * layer's more-apps model before passing it on.
 */
package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class AppInfoDownloadCollector(
    private val collector: FlowCollector<DownloadItem>,
    private val activity: MainActivity
) : FlowCollector<AppInfo> {

    override suspend fun emit(value: AppInfo) =
        collector.emit(activity.middleLayer.moreAppsModel.downloadItemForApp(activity, value))
}
