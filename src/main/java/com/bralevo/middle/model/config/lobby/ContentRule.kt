/*
 * Gson model of one content rule whose identity for equality and hashing is its id alone.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName

class ContentRule {
    @SerializedName("string:id")
    var id = ""
    @SerializedName("string:text")
    var text = ""
    @SerializedName("string:image")
    var image = ""
    @SerializedName("string:image_selected")
    var imageSelected = ""

    /**
     * Rules with the same id are equal even when text or images differ, which matches hashCode.
     * Any argument that is not a ContentRule falls to identity comparison and so is unequal.
     */
    override fun equals(`object`: Any?): Boolean {
        return if (`object` is ContentRule) {
            `object`.id == id
        } else super.equals(`object`)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return id ?: "null"
    }
}
