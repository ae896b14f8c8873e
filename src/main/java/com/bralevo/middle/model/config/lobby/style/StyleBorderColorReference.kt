/*
 * Binds one Style's borderColor string as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBorderColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "borderColor",
    "getBorderColor()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).borderColor
    }

    /**
     * Null is stored as given, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).borderColor = value as String?
    }
}
