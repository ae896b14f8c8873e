/*
 * Writable reference to textBackground, a nullable String on the bound Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTextBackgroundProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "textBackground", "getTextBackground()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).textBackground

    /**
     * A non-String value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).textBackground = value as String?
    }
}
