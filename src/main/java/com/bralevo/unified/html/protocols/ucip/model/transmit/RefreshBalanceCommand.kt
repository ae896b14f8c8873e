/*
 * Outgoing command whose JSON holds only a fixed _type value.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.annotations.SerializedName

class RefreshBalanceCommand {
    @SerializedName("_type")
    val type = "ucip.balancerefresh.w2gRefreshBalanceCommand"
}
