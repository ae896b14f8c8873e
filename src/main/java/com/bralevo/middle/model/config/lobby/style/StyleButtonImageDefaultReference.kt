/*
 * Binds one Style's buttonImageDefault string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonImageDefaultReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonImageDefault",
    "getButtonImageDefault()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonImageDefault
    }

    /**
     * Null is accepted. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonImageDefault = value as String?
    }
}
