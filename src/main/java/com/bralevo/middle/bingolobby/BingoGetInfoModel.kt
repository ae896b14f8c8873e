/*
 * Maps the XML Text child to text, and ignores unknown nodes because strict is false.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(strict = false)
data class BingoGetInfoModel(
    @field:Element(name = "Text")
    var text: String? = null
)
