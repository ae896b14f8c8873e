/*
 * Bound mutable reference to unSelectedTabBarElementColor on a Style receiver; get returns it as
 * Any? and set assigns it.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUnSelectedTabBarElementColorReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "unSelectedTabBarElementColor",
        "getUnSelectedTabBarElementColor()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? = (receiver as Style).unSelectedTabBarElementColor

    /**
     * The receiver must be a Style and the value a String or null, or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as Style).unSelectedTabBarElementColor = value as String?
    }
}
