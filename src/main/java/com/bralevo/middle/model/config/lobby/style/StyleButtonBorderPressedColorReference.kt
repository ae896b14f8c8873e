/*
 * Binds one Style's buttonBorderPressedColor string as a mutable property reference. The receiver
 * is cast to Style on each get and set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonBorderPressedColorReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "buttonBorderPressedColor",
        "getButtonBorderPressedColor()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).buttonBorderPressedColor
    }

    /**
     * Null is stored as given. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonBorderPressedColor = value as String?
    }
}
