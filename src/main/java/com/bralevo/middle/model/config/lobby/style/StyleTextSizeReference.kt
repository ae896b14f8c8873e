/*
 * Bound mutable reference to the nullable Int textSize of a Style receiver, matching the Integer
 * getter descriptor.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTextSizeReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "textSize",
    "getTextSize()Ljava/lang/Integer;",
    0
) {
    override fun get(): Int? {
        return (receiver as Style).textSize
    }

    /**
     * The value must be an Int or null; a Long or String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).textSize = value as Int?
    }
}
