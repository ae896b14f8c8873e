/*
 * Maps a bingo lobby update XML document using Simple XML annotations.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Nothing here sets required=false, so Tabs, at least one inline Game entry and success must all
 * be present; strict=false skips unmapped content.
 */
@Root(strict = false)
data class BingoUpdateLobbyModel(

    @field:Element(name = "Tabs")
    var tabs: BingoTabsModel? = null,

    @field:ElementList(entry = "Game",
        inline = true)
    var listOfGames: List<Game>? = null,

    @field:Attribute(name = "success")
    var success: Boolean? = null

)
