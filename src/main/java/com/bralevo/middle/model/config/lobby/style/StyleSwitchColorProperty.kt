/*
 * Get and set for switchColor forward to the bound Style instance.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSwitchColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "switchColor", "getSwitchColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).switchColor

    override fun set(value: Any?) {
        (receiver as Style).switchColor = value as String?
    }
}
