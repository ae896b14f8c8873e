/*
 * Holds the toast message switches read from JSON. Every parameter has a default, so Kotlin emits
 * a no-argument constructor that Gson can use.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class ToastsConfig(
    @SerializedName("toaster_messages_enabled")
    val isToasterMessagesEnabled: Boolean = false,
    @SerializedName("toast_on_download_complete")
    val isToastOnDownloadedCompleteEnabled: Boolean = false
)
