/*
 * Holds an after-login popup switch and a continue button delay, both read from JSON and both
 * defaulted.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class SlovakianAfterLoginPopupConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("continue_button_delay")
    val continueButtonDelay: Long = 5
)
