/*
 * Maps one Game entry of the lobby update: descriptive string attributes, an optional State
 * element and optional jackpot figures nested under JackpotUpdate.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every member is optional, so a bare entry parses with all fields null; available stays a raw
 * string, tabs here is an attribute string rather than the lobby's Tabs element, and NoAccess is
 * typed Any.
 */
@Root(strict = false)
data class Game(

    @field:Element(name = "State", required = false)
    var state: State? = null,

    @field:Attribute(name = "name", required = false)
    var name: String? = null,

    @field:Attribute(name = "displayName", required = false)
    var displayName: String? = null,

    @field:Attribute(name = "gameType", required = false)
    var gameType: String? = null,

    @field:Attribute(name = "cleanUrl", required = false)
    var cleanUrl: String? = null,

    @field:Attribute(name = "displayKey", required = false)
    var displayKey: String? = null,

    @field:Attribute(name = "tabs", required = false)
    var tabs: String? = null,

    @field:Attribute(name = "available", required = false)
    var available: String? = null,

    @field:Element(name = "JackpotUpdate", required = false)
    var jackpotUpdate: JackpotUpdate? = null,

    @field:Element(name = "NoAccess", required = false)
    var noAccess: Any? = null

)
