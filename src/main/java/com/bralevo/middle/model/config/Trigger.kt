/*
 * Gson-mapped trigger with a required type and an optional value.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class Trigger (
        @SerializedName("type")
        val type: String,
        @SerializedName("value")
        val value: String?
)
