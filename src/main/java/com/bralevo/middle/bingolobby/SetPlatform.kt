/*
 * Maps a SetPlatform element whose required success attribute is read as a Boolean.
 */
package com.bralevo.middle.bingolobby

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(strict = false)
data class SetPlatform(

    @field:Attribute(name = "success")
    var success: Boolean? = null
)
