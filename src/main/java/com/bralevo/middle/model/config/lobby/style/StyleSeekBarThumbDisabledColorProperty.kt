/*
 * Exposes seekBarThumbDisabledColor of the bound Style as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSeekBarThumbDisabledColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "seekBarThumbDisabledColor", "getSeekBarThumbDisabledColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).seekBarThumbDisabledColor

    /**
     * The cast admits only String or null; anything else throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).seekBarThumbDisabledColor = value as String?
    }
}
