/*
 * Response envelope; the property corelationId maps to the JSON key correlationId.
 */
package com.bralevo.middle.frontend.entity

import com.google.gson.annotations.SerializedName

open class FEResponse(@SerializedName("qualifier") val qualifier : String, @SerializedName("correlationId") val corelationId : String)
