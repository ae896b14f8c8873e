/*
 * Forwards get and set of textColor to the Style given at construction.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTextColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "textColor", "getTextColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).textColor

    /**
     * Accepts only a String or null; anything else throws.
     */
    override fun set(value: Any?) {
        (receiver as Style).textColor = value as String?
    }
}
