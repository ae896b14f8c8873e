/*
 * Carries the location strings for configs, environment and assets, so they can be read by Gson or
 * kotlinx.serialization.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoadUrls(
    @SerializedName("shared_configs")
    val sharedConfigs: String,
    @SerializedName("shared_base_config")
    val sharedBaseConfig: String? = null,
    @SerializedName("base_config")
    val baseConfig: String,
    @SerializedName("brand_configs")
    val brandConfigs: String,
    @SerializedName("env")
    val env: String,
    @SerializedName("content_config")
    val contentConfig: String? = null,
    @SerializedName("assets_urls")
    val assets_urls: String?
)
