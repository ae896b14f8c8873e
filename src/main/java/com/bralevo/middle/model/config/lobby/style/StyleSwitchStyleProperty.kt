/*
 * Writable reference to switchStyle, a nested Style held by the bound Style instance.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSwitchStyleProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "switchStyle", "getSwitchStyle()Lcom/bralevo/middle/model/config/lobby/style/Style;", 0) {
    override fun get() = (receiver as Style).switchStyle

    /**
     * The value must itself be a Style or null; setting it replaces the nested object as a whole,
     * not its fields.
     */
    override fun set(value: Any?) {
        (receiver as Style).switchStyle = value as Style?
    }
}
