/*
 * Holds an optional BingoGame element, parsed leniently from XML by Simple XML.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
data class State (
    @field: Element(name = "BingoGame", required = false)
    var bingoGame: BingoGame? = null
)
