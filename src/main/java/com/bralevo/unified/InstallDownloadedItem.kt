package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.unified.commons.AndroidUtils

class InstallDownloadedItem(private val activity: MainActivity) {
    suspend fun run(item: DownloadItem) {
        // Only the first file is installed; an empty files list throws here.
        AndroidUtils.installApplication(item.files[0], activity)
    }
}
