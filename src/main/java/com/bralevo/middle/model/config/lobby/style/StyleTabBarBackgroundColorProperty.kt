/*
 * Forwards reads and writes of tabBarBackgroundColor to the wrapped Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTabBarBackgroundColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "tabBarBackgroundColor", "getTabBarBackgroundColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).tabBarBackgroundColor

    /**
     * Only a String or null passes the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).tabBarBackgroundColor = value as String?
    }
}
