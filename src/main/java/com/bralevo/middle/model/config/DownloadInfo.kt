/*
 * Package name and download URL read from the PN and URL keys.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class DownloadInfo {
    @SerializedName("PN")
    val packageName: String = ""
            @SerializedName("URL")
    val url: String = ""

}
