/*
 * Binds one Style's backgroundColor string as a bound mutable property reference. Get may return
 * null because the property takes String?.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "backgroundColor",
    "getBackgroundColor()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).backgroundColor
    }

    override fun set(value: Any?) {
        (receiver as Style).backgroundColor = value as String?
    }
}
