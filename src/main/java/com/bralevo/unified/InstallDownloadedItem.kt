package com.bralevo.unified

import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.unified.commons.AndroidUtils
import java.io.File

class InstallDownloadedItem(private val activity: MainActivity) {
    suspend fun run(item: DownloadItem) {
        // Only the first file is installed; an empty files list throws here, and a non-File
        // element fails the cast.
        AndroidUtils.installApplication(item.files[0] as File, activity)
    }
}
