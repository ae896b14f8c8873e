/*
 * An action with a nullable array of Params, read from JSON. Every field and every array entry may
 * be null, so readers must check each one.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class CallbackUrls(
    @SerializedName("action") val action: String? = null,
    @SerializedName("params") val params: Array<Params?>? = null,
) {
    class Params(
        @SerializedName("isOptional")
        val isOptional: Boolean? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("replace_key")
        val replaceKey: String? = null,
        @SerializedName("set_value")
        val value: String? = null
    )
}
