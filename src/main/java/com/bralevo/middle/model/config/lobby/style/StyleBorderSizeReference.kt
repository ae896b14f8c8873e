/*
 * Binds one Style's borderSize as a mutable property reference. The descriptor marks borderSize as
 * a nullable Integer.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBorderSizeReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "borderSize",
    "getBorderSize()Ljava/lang/Integer;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).borderSize
    }

    /**
     * Null is accepted. A Long or any other numeric type fails the Int cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).borderSize = value as Int?
    }
}
