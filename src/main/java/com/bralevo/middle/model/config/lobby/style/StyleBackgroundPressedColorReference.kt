/*
 * Binds one Style's backgroundPressedColor string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundPressedColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "backgroundPressedColor",
    "getBackgroundPressedColor()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).backgroundPressedColor
    }

    /**
     * Accepts null. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).backgroundPressedColor = value as String?
    }
}
