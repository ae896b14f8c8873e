/*
 * Writable reference to the text field of one Style, held as a nullable String.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTextProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "text", "getText()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).text

    /**
     * A non-String value throws ClassCastException; null is stored as is.
     */
    override fun set(value: Any?) {
        (receiver as Style).text = value as String?
    }
}
