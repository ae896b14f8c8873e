/*
 * Gson-mapped dialog settings; null fields mean the key was absent from JSON.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class LicenseeScopeDialog(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("duration") val duration: Int? = null
)
