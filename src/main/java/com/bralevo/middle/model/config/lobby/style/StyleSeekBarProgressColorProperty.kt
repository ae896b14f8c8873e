/*
 * Forwards get and set for seekBarProgressColor to the wrapped Style instance.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSeekBarProgressColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "seekBarProgressColor", "getSeekBarProgressColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).seekBarProgressColor

    /**
     * Null is stored as null; other non-String input throws.
     */
    override fun set(value: Any?) {
        (receiver as Style).seekBarProgressColor = value as String?
    }
}
