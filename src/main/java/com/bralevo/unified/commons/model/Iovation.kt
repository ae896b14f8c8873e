/*
 * Holds two JSON flags for Iovation, one for registration and one for pas, both false when absent.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class Iovation(
    @SerializedName("registration_enabled")
    val isRegistrationEnabled: Boolean = false,
    @SerializedName("pas_enabled")
    val isPasEnabled: Boolean = false
)
