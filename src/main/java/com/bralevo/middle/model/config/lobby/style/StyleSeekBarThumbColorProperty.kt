/*
 * Bound reference to seekBarThumbColor of one Style, readable and writable through get and set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSeekBarThumbColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "seekBarThumbColor", "getSeekBarThumbColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).seekBarThumbColor

    override fun set(value: Any?) {
        (receiver as Style).seekBarThumbColor = value as String?
    }
}
