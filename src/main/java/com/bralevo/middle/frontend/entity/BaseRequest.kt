/*
 * Common JSON envelope for outgoing requests: a qualifier, a correlation id and any payload.
 */
package com.bralevo.middle.frontend.entity

import com.google.gson.annotations.SerializedName

open class BaseRequest(
        @SerializedName("qualifier")
        val qualifier: String,
        @SerializedName("correlationId")
        val correlationId: String,
        @SerializedName("data")
        val data: Any
)
