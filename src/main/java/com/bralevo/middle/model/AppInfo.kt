/*
 * Describes one application entry parsed from JSON by Gson under the given serialized names. The
 * isInstalled flag has no serialized name. It starts false and is kept beside the parsed fields.
 */
package com.bralevo.middle.model

import com.google.gson.annotations.SerializedName

class AppInfo(
    @field:SerializedName("application_id") var applicationId: String,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("description") var description: String? = null,
    @field:SerializedName("google_play_link") var googlePlayLink: String? = null,
    @field:SerializedName("cover_image") var coverImage: String? = null,
    @field:SerializedName("cover_image_tab_land") val coverImageTabLand: String? = null,
    @field:SerializedName("icon_image") var iconImage: String? = null,

) {
    var isInstalled: Boolean = false
}
