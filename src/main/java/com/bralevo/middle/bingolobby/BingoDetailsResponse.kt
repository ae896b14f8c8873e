/*
 * Maps a Response root's LobbyRoomInformation child to BingoGetInfoModel; strict = false ignores
 * unmapped XML content.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Response", strict = false)
data class BingoDetailsResponse @JvmOverloads constructor(
    @field:Element(name = "LobbyRoomInformation")
    var bingoGetInfoModel: BingoGetInfoModel? = null
)
