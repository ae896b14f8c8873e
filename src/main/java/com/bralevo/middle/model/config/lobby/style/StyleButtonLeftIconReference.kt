/*
 * Binds one Style's buttonLeftIcon string as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonLeftIconReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonLeftIcon",
    "getButtonLeftIcon()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonLeftIcon
    }

    /**
     * Null is accepted. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonLeftIcon = value as String?
    }
}
