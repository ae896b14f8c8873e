/*
 * Holds a game's Jackpot entries, listed directly inside JackpotUpdate; an update without any
 * leaves the list null.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(strict = false)
data class JackpotUpdate(

    @field:ElementList(entry = "Jackpot",
        inline = true,
        required = false)
    var jackpotList: List<Jackpot>? = null

)
