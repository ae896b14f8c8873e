/*
 * Writable reference to tabBarFont, which the bound Style types as another Style object.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTabBarFontProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "tabBarFont", "getTabBarFont()Lcom/bralevo/middle/model/config/lobby/style/Style;", 0) {
    override fun get() = (receiver as Style).tabBarFont

    /**
     * Replaces the whole nested Style; a non-Style value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).tabBarFont = value as Style?
    }
}
