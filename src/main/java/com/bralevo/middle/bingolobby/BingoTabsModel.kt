/*
 * Collects the Tab elements that sit directly under the parent, because inline means no wrapping
 * list element.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(strict = false)
data class BingoTabsModel(
    @field:[ElementList(entry = "Tab", inline = true)]
    var listOfTabs: List<BingoTabModel>? = null
)
