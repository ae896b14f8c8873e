/*
 * Balance settings layered on Style, with text labels and ordered expanded balances filled from
 * prefixed JSON keys. The popup and button styles are looked up on each read through
 * getContentStyle.
 */
package com.bralevo.middle.model.config.balance

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.OrderedJSONObject

class BalanceConfig : Style() {

    @SerializedName("string:navigation_header_balance")
    var buttonBalance: String? = null
        /**
         * The private setter means outside code can only read this value, while Gson still sets
         * the field by reflection.
         */
        private set

    @SerializedName("string:popup_header_balance")
    var popupBalance: String? = null
        private set

    @SerializedName("string:screen_relate")
    var screen: String? = null
        private set

    /**
     * This starts as an empty OrderedJSONObject, so it is not null unless the JSON sets it to
     * null.
     */
    @SerializedName("strings:expanded_balances")
    val expandedBalance: OrderedJSONObject<String> = OrderedJSONObject()

    val popUpStyle: Style?
        get() = getContentStyle("balance_popup:popup")

    val buttonStyle: Style?
        get() = getContentStyle("button:header_balance")

}
