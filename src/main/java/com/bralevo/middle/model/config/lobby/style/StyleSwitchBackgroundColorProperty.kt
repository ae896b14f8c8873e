/*
 * Exposes switchBackgroundColor of the Style given at construction for get and set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSwitchBackgroundColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "switchBackgroundColor", "getSwitchBackgroundColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).switchBackgroundColor

    /**
     * A value that is neither a String nor null throws ClassCastException here.
     */
    override fun set(value: Any?) {
        (receiver as Style).switchBackgroundColor = value as String?
    }
}
