/*
 * Received error entity; Gson fills type and description from the same-named JSON fields.
 */
package com.bralevo.unified.html.protocols.ucip.model.receive.entity.error

import com.google.gson.annotations.SerializedName

class Error(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("description")
    val description: String
)
