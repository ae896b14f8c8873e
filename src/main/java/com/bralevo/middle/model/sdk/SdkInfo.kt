/*
 * Holds configuration for one SDK integration, read by Gson, with optional development and
 * production variants nested as further SdkInfo objects. getSdkInfoForBuildType picks the variant
 * that matches whether the running app is debuggable. When that variant is absent, it falls back
 * to the outer object. The key getter resolves which of the two key fields is used.
 */
package com.bralevo.middle.model.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.gson.annotations.SerializedName

class SdkInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("retry_attempts_count")
    val retryAttemptsCount: Int = 0,
    @SerializedName("events_bulk_count")
    val eventsBulkCount: Int = 0,
    @SerializedName("common_params")
    val commonParams: Map<String, EventParam>?,
    @SerializedName("apiKey")
    val apiKey: String?,
    @SerializedName("base_url")
    var baseUrl: String?,
    @SerializedName("playstore_key")
    val playstoreKey: String?,
    @SerializedName("key")
    private val commonKey: String?,
    @SerializedName("key_android")
    private val keyAndroid: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("secret")
    val secret: String?,
    @SerializedName("tagsEnabled")
    val tagsEnabled: Boolean = false,
    @SerializedName("host")
    val host: String? = null,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("port")
    val port: Int = 0,
    @SerializedName("ssl")
    val ssl: Boolean = false,
    @SerializedName("decodeBase64")
    val decodeBase64: Boolean = false,
    @SerializedName("gcm_sender_id")
    val gcmSenderId: String?,
    @SerializedName("push_data_keys")
    val pushDataKeys: Map<String, String>?,
    @SerializedName("development")
    val development: SdkInfo?,
    @SerializedName("production")
    val production: SdkInfo?,
    @SerializedName("events")
    val eventsMap: Map<String, String>?,
    @SerializedName("tags")
    val tags: Map<String, List<TagInfo>>?,
    @SerializedName("params")
    val params: Map<String, Map<String, EventParam>>?,
    @SerializedName("game_types")
    val gameTypes: Map<String, String>?,
    @SerializedName("screen_tags")
    val screenTags: Map<String, String>?,
    @SerializedName("one_link")
    val oneLink: String?,
    @SerializedName("events_count_to_be_sent")
    val eventsThreshold: Int,
    @SerializedName("requires_push_permission")
    val requiresPushPermission: Boolean = false
) {
    // keyAndroid wins whenever it is non-null, even if empty, and only null falls back to
    // commonKey.
    val key: String?
        get() = if (keyAndroid == null) commonKey else keyAndroid

    fun getSdkInfoForBuildType(context: Context): SdkInfo {
        // A set FLAG_DEBUGGABLE selects development. The chosen variant is returned whole and is
        // not merged with the outer object, so a field missing in it, such as baseUrl, stays null
        // rather than taking the outer value.
        return if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            development ?: this
        } else {
            production ?: this
        }
    }
}
