/*
 * Loads the more-apps list from the middle layer, returning an empty list instead of null.
 */
package com.bralevo.unified

import com.bralevo.middle.model.AppInfo

internal suspend fun MainActivity.fetchMoreApps(): List<AppInfo> {
    return middleLayer.moreAppsModel.getMoreApps(this@fetchMoreApps) ?: emptyList()
}
