/*
 * Read-only bound reference to textAlignment, an Alignment on one Style; it offers get and no set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.PropertyReference0Impl

private class StyleTextAlignmentProperty(style: Style) : PropertyReference0Impl(style, Style::class.java, "textAlignment", "getTextAlignment()Lcom/bralevo/middle/model/config/lobby/style/Alignment;", 0) {
    override fun get() = (receiver as Style).textAlignment
}
