/*
 * Get and set for selectedTabBarElementColor act on the Style supplied at construction.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSelectedTabBarElementColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "selectedTabBarElementColor", "getSelectedTabBarElementColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).selectedTabBarElementColor

    override fun set(value: Any?) {
        (receiver as Style).selectedTabBarElementColor = value as String?
    }
}
