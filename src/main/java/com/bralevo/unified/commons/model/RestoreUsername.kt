/*
 * Holds two username-restore flags, both false when built without arguments.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class RestoreUsername(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("birthday_required")
    val isBirthdayRequired: Boolean = false
)
