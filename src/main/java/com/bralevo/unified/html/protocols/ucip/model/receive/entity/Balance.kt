/*
 * Received balance entity; Gson fills value and winAmount from JSON fields with those names.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive.entity

import com.google.gson.annotations.SerializedName

class Balance(
    @field:SerializedName("value")
    val value: Double,
    @field:SerializedName("winAmount")
    val winAmount: Double
)
