/*
 * Holds phone verification settings that Gson fills from JSON; the no-arg constructor sets every
 * field to false or 0, and those values stay when a key is absent.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class PhoneVerificationConfig() {

    @SerializedName("resend_button_enabled")
    var resendButtonEnabled: Boolean = false

    /**
     * The two digit counts are plain integers with no range check here.
     */
    @SerializedName("displayed_digits_from_end_of_number")
    var displayedDigitsFromEndOfNumber: Int = 0

    @SerializedName("displayed_digits_from_beginning_of_number")
    var displayedDigitsFromBeginningOfNumber: Int = 0

    @SerializedName("secure_phone_numbers")
    var securePhoneNumbers: Boolean = false

    @SerializedName("display_phone_number_on_popup")
    var displayPhoneNumberOnPopup: Boolean = false

    @SerializedName("resend_button_timer_sec")
    var resendButtonTimerSec: Int = 0

}
