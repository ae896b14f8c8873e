/*
 * Binds one Style's borderHighlightColor string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBorderHighlightColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "borderHighlightColor",
    "getBorderHighlightColor()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).borderHighlightColor
    }

    /**
     * Null is accepted. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).borderHighlightColor = value as String?
    }
}
