/*
 * Binds one Style's buttonImagePressed string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonImagePressedReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonImagePressed",
    "getButtonImagePressed()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonImagePressed
    }

    /**
     * Null is stored as given. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonImagePressed = value as String?
    }
}
