/*
 * Gson model of one named tag whose string value has a declared type.
 */
package com.bralevo.middle.model.sdk

import com.google.gson.annotations.SerializedName

class TagInfo(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: Type
) {
    /**
     * Lowercase constants match the JSON text by name.
     */
    enum class Type {
        string,
        numeric,
        timestamp
    }
}
