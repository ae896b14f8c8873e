/*
 * Holds two lists of app entries that Gson fills from JSON.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.AppInfo

class MoreAppsConfig {
    /**
     * Both lists start empty, so an absent key gives an empty list rather than null.
     */
    @SerializedName("more_items")
    var appsInfo: List<AppInfo> = arrayListOf()

    @SerializedName("main_screen_more_items")
    val mainScreenAppsInfo: List<AppInfo> = arrayListOf()
}
