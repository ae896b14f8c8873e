/*
 * Turns a URL template into a URL through the getUrls service of the application's middle layer.
 */
package com.bralevo.unified.dialogs.alert

import com.bralevo.unified.LobbyApplication

internal suspend fun fetchUrl(application: LobbyApplication, urlTemplate: String): String {
    val getUrls = application.middleLayer.getUrls
    return getUrls.getUrl(urlTemplate)
}
