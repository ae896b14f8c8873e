/*
 * Maps one Jackpot entry with an optional total amount read as a Long.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(strict = false)
data class Jackpot(

    @field:Attribute(name = "totalJackpotAmount", required = false)
    var totalJackpotAmount: Long? = null

)
