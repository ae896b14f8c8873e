/*
 * Root of the footer JSON, holding the top-level list of footer items.
 */
package com.bralevo.middle.model.config.lobby.footer

import com.google.gson.annotations.SerializedName

class LobbyFooterConfig(
    @SerializedName("footer_content")
    val footerItemList: List<FooterItem>
)
