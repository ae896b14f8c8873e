/*
 * Bound writable reference to selectedTabIndicatorColor; reads and writes reach the wrapped Style
 * directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSelectedTabIndicatorColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "selectedTabIndicatorColor", "getSelectedTabIndicatorColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).selectedTabIndicatorColor

    /**
     * Accepts only a String or null; other types throw ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).selectedTabIndicatorColor = value as String?
    }
}
