/*
 * Maps one tab's XML attributes: the display name, a numeric id that defaults to 0 when absent,
 * and whether the tab is selected by default.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(strict = false)
data class BingoTabModel(
    @field:[Attribute(name = "displayName")]
    var displayName: String? = null,
    @field:[Attribute(name = "id")]
    var id: Int = 0,

    @field:[Attribute(name = "defaultSelectedTab")]
    var defaultSelectedTab: Boolean? = null
)
