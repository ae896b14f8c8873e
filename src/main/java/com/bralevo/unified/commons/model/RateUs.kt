/*
 * Gson model of the android_enabled flag, false when the field is missing.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class RateUs(
    @SerializedName("android_enabled")
    val isEnabled: Boolean = false,
)
