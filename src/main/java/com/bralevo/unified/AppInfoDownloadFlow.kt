/*
 * Maps a flow of app infos to download items by wrapping each downstream collector in
 * AppInfoDownloadCollector.
 */
package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppInfoDownloadFlow(
    private val upstream: Flow<AppInfo>,
    private val activity: MainActivity
) : Flow<DownloadItem> {

    /**
     * Every call collects upstream afresh, so the conversions run again for each collector.
     */
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<DownloadItem>) =
        upstream.collect(AppInfoDownloadCollector(collector, activity))
}
