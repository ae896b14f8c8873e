/*
 * Exposes shadowColor of one Style for reading and writing through a property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleShadowColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "shadowColor", "getShadowColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).shadowColor

    override fun set(value: Any?) {
        (receiver as Style).shadowColor = value as String?
    }
}
