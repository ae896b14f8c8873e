/*
 * Binds one Style's buttonImageEnabled string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonImageEnabledReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonImageEnabled",
    "getButtonImageEnabled()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonImageEnabled
    }

    /**
     * Null is accepted, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonImageEnabled = value as String?
    }
}
