/*
 * Simple XML mapping of one bingo game element's attributes, each optional (required = false), so
 * any absent attribute leaves its field null.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * With strict = false, attributes or child elements not declared here are skipped instead of
 * failing deserialization.
 */
@Root(strict = false)
data class BingoGame(
    @field:Attribute(name = "timeleft", required = false)
    var timeleft: String? = null,

    @field:Attribute(name = "currency", required = false)
    var currency: String? = null,

    @field:Attribute(name = "cardprice", required = false)
    var cardprice: Long? = null,

    @field:Attribute(name = "numofusers", required = false)
    var numofusers: String? = null,

    @field:Attribute(name = "prizestotal", required = false)
    var prizestotal: Long? = null,

    @field:Attribute(name = "ticketname", required = false)
    var ticketname: String? = null

)
