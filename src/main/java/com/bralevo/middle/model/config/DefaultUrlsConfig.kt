/*
 * Default addresses read from JSON: maintenance URLs keyed by string, a share path and a holding
 * page, all nullable.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class DefaultUrlsConfig {
    @SerializedName("default_maintenance_url")
    val defaultMaintenanceUrls: Map<String, String>? = null
    @SerializedName("application_share_path")
    val sharePath: String? = null
    @SerializedName("holding_page")
    val holdingPage: String? = null
}
