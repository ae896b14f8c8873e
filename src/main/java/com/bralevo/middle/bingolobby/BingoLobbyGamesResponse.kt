package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Models the root Response element: its timestamp attribute and the UpdateLobby child. Unknown
 * nodes are skipped because strict is false.
 */
@Root(name = "Response", strict = false)
data class BingoLobbyGamesResponse @JvmOverloads constructor(

    @field:[Attribute(name = "timestamp")]
    var timestamp: String? = null,
    @field:[Element(name = "UpdateLobby")]
    var updateLobbyModel: BingoUpdateLobbyModel? = null
)
