/*
 * Gson-mapped player dialog that wraps ids, feature, message, subscription types and the nested
 * DialogData. Its helpers check the product type, detect engagement dialogs and test for both
 * image and message.
 */
package com.bralevo.middle.features.toastermessage.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DialogInfo {
    companion object {
        val PRODUCT_TYPE_LIVE = "live"
        val PRODUCT_TYPE_CASINO = "casino"
        val PRODUCT_TYPE_NULL = "null"
    }

    @Expose
    @SerializedName("_type")
    var type: String? = null

    @Expose
    @SerializedName("messageId")
    var messageId: String? = null

    @Expose
    @SerializedName("dialogId")
    var dialogId: String? = null

    @Expose
    @SerializedName("feature")
    var feature: Feature? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Both values must be non-blank, and a missing dialogData counts as having no image.
     */
    var hasImageAndMessage: Boolean = false
        get() = !message.isNullOrBlank() && !dialogData?.imageUrl.isNullOrBlank()

    @Expose
    @SerializedName("dialogSubscriptionTypes")
    var dialogSubscriptionType: List<String>? = null

    @Expose
    @SerializedName("dialogData")
    var dialogData: DialogData? = null

    @SerializedName("productType")
    var productType: String? = null

    /**
     * An unknown feature string is left null, so isEngagement then returns false.
     */
    enum class Feature {
        @Expose @SerializedName("engagement") Engagement,
    }

    /**
     * The match ignores case. Null, "", "Casino", "LIVE" and the literal text "null" all pass,
     * while "sports" fails.
     */
    fun hasValidProductType(): Boolean =
        this.productType.isNullOrEmpty() || this.productType!!.lowercase() == PRODUCT_TYPE_CASINO || this.productType!!.lowercase() == PRODUCT_TYPE_LIVE || this.productType!!.lowercase() == PRODUCT_TYPE_NULL

    fun isEngagement(): Boolean {
        return feature == Feature.Engagement
    }
}
