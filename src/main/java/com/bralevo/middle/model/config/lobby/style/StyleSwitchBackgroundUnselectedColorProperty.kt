/*
 * Writable reference to switchBackgroundUnselectedColor on the bound Style; each call acts on that
 * one object's current field.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSwitchBackgroundUnselectedColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "switchBackgroundUnselectedColor", "getSwitchBackgroundUnselectedColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).switchBackgroundUnselectedColor

    /**
     * Non-String input throws; null is stored.
     */
    override fun set(value: Any?) {
        (receiver as Style).switchBackgroundUnselectedColor = value as String?
    }
}
